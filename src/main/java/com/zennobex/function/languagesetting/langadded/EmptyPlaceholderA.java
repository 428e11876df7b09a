/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zennobex.function.languagesetting.langadded;

class EmptyPlaceholderA {}
