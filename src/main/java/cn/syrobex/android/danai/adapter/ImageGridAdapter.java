/*
 * Grid adapter that treats each string in paths as a drawable resource name and shows that
 * drawable in an expression_grid_item cell. Recycled cells are reused through an
 * ImageGridViewHolder stored as the view's tag.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.syrobex.android.danai.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

  private Context context;
  private List<String> paths;
  private int imageResId;
  /**
   * A scratch field that is reassigned on every getView call, so it keeps no state from one cell
   * to the next.
   */
  private ImageGridViewHolder viewHolder;

  public ImageGridAdapter(Context context, List<String> paths) {
    this.context = context;
    this.paths = paths;
  }

  @Override
  public int getCount() {
    return paths.size();
  }

  @Override
  public Object getItem(int position) {
    return paths.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    if (view == null) {
      // Inflated with attachToRoot false so that the grid adds the view itself.
      view = LayoutInflater.from(context).inflate(R.layout.expression_grid_item, parent, false);
      viewHolder = new ImageGridViewHolder(this);
      viewHolder.image = (ImageView) view.findViewById(R.id.expression_img);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ImageGridViewHolder) view.getTag();
    }

    // Each entry is a drawable name with no extension. getIdentifier looks it up in this app's
    // package and returns 0 when no such drawable exists.
    String imgName = (String) getItem(position);
    imageResId =
        context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
    viewHolder.image.setImageResource(imageResId);

    return view;
  }

}
