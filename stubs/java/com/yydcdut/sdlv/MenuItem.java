// Stand-in for yydcdut SlideAndDragListView's MenuItem (library not served by any registry): one
// menu button, on the row's left (DIRECTION_LEFT) or right (DIRECTION_RIGHT) side.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class MenuItem {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    int width;
    Drawable background;
    int direction = DIRECTION_LEFT;
    String text;
    int textColor;
    int textSize;

    public static class Builder {
        private final MenuItem item = new MenuItem();

        public Builder setWidth(int width) {
            item.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            item.background = background;
            return this;
        }

        public Builder setDirection(int direction) {
            item.direction = direction;
            return this;
        }

        public Builder setText(String text) {
            item.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            item.textColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            item.textSize = size;
            return this;
        }

        public MenuItem build() {
            return item;
        }
    }
}
