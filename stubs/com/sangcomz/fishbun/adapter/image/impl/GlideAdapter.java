// Stand-in for FishBun's GlideAdapter (com.sangcomz.fishbun.adapter.image.impl): names Glide as the
// picker's image loader; the system picker that stands in for the album draws its own thumbnails.
package com.sangcomz.fishbun.adapter.image.impl;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

public class GlideAdapter implements ImageAdapter {
}
