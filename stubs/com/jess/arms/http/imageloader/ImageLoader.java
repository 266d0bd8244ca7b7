// Stand-in for MVPArms (com.jess.arms): the image loader that presenters receive; the app loads its images with Glide itself.
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
