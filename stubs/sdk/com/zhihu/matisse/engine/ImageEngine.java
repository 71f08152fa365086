/** Stand-in for Matisse (not served by any registry): the thumbnail loader; the system picker draws its own. */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
