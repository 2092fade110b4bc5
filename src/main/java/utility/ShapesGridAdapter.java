/*
 * Supplies a grid of shape pictures, with one cell for each entry of the drawable array given to
 * the constructor, each loaded into its ImageView with Glide. getView keeps a ViewHolder in each
 * cell's tag. As a result, the layout is inflated and searched only when no recycled cell is
 * offered; otherwise the held ImageView is reused.
 */
package utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import apps4kids.kidslearning.R;

import com.bumptech.glide.Glide;

public class ShapesGridAdapter extends BaseAdapter {

        private Context context;
        int[] item_image;
        ImageView item_img;
        TextView item_txt;
        String item_name[];

        public ShapesGridAdapter(Context con, int[] item_image) {
            context = con;
            this.item_image = item_image;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder viewHolder;

            if (convertView == null) {

                convertView = inflater.inflate(R.layout.grid_item_shapes, null);
                viewHolder = new ViewHolder();
                viewHolder.item_img = convertView.findViewById(R.id.shape_image);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }

            // Glide loads the resource id at this position. For a recycled cell, the new picture
            // goes into the same ImageView that showed the old one.
            Glide.with(viewHolder.item_img.getContext())
                    .fromResource()
                    .load(item_image[position])
                    .into(viewHolder.item_img);

            return convertView;
        }

        @Override
        public int getCount() {
            // The cell count follows the array length, so an empty array gives an empty grid.
            return item_image.length;
        }

        @Override
        public Object getItem(int position) {
            // Both getItem and getItemId return 0 for every position, so only the position itself
            // identifies a cell.
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            ImageView item_img;

        }


}
