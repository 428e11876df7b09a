/*
 * Listener with three events: a selected string, a failed pendingFile string, and readiness.
 */
package com.zennobex;

public interface SelectionCallback {
    void onSelected(String selection);
    void onFailed(String pendingFile);
    void onReady();
}
