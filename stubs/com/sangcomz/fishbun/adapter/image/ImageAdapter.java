// Stand-in for FishBun's ImageAdapter (com.sangcomz.fishbun.adapter.image): the image loader a caller
// names for the picker's thumbnails. The system picker that stands in for the album draws its own.
package com.sangcomz.fishbun.adapter.image;

public interface ImageAdapter {
}
