package com.valsalor.utils.imageLoader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 异步加载网络或本地图片,按给定宽度缩小,交给Universal-Image-Loader完成
 */
public class ImageLoader {

	/**
	 * Shows defaultImage while loading and when the image cannot be had. A path that starts with
	 * "/" is a local file.
	 */
	public void loadImageAnsyW(String url, ImageView imageView, int defaultImage, final int width) {
		if (url != null && url.startsWith("/")) {
			url = "file://" + url;
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultImage)
				.showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage).cacheInMemory(true)
				.cacheOnDisk(true).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url,
				new ImageViewAware(imageView) {
					@Override
					public int getWidth() {
						// The loader decodes to this width instead of the view's own width, which
						// can be 0 before layout.
						return width;
					}
				}, options);
	}
}
