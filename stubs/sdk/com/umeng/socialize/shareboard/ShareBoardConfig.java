/** Stand-in for the Umeng share SDK (not served by any registry): share board settings (its title). */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public String titleText;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }
}
