/*
 * An immutable value. The result adapter divides height by width to get the card's aspect ratio,
 * and it appends file to the gif asset folder to load the image.
 */
package com.zennobex.function.gifsending.dataclass;

/**
 * One GIF of the bundled catalogue: its file under assets/gif/ and its size in pixels.
 */
public class GifItem {
    private final String file;
    private final int width;
    private final int height;

    public GifItem(String file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public String getFile() {
        return file;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
