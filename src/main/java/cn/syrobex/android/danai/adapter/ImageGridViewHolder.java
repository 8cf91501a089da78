/*
 * Caches the one ImageView of an ImageGridAdapter cell, so reused cells skip findViewById.
 */
package cn.syrobex.android.danai.adapter;

import android.widget.ImageView;

class ImageGridViewHolder {
  final ImageGridAdapter adapter;

  ImageGridViewHolder(ImageGridAdapter adapter) {
    this.adapter = adapter;
  }

  ImageView image;
}
