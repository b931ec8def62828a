/*
 * Backs a photo grid with one cell per chosen LocalMedia, followed by an "add photo" cell while
 * room remains. Each cell wires its delete button to deleteListener, which must be set before a
 * cell is tapped; the add cell hides that button. getView inflates a fresh view on every call, so
 * no visibility or size carries over from a reused view.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.FeedBackActivity;
import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<LocalMedia> mediaList;
    public OnDeleteListener deleteListener;

    public PhotoGridAdapter(FeedBackActivity context, ArrayList<LocalMedia> dataList){
        this.context=context;
        mediaList=dataList;

        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // one extra cell for the "add photo" button, at most four cells
        int count=mediaList==null?1:mediaList.size()+1;

        // E.g. three photos give 3+1 = 4 cells, including the add cell; four photos give 5, which
        // exceeds 4, so only the four photo cells are counted and the add cell disappears.
        // mediaList is not null on this path, since null yields 1.
        if(count>4){
            return mediaList.size();
        }else {
            return count;
        }
    }

    @Override
    public Object getItem(int i) {
        return mediaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        view=inflater.inflate(R.layout.grid_item,viewGroup,false);
        ImageView photoImage=view.findViewById(R.id.pic_iv);
        ImageView deleteImage=view.findViewById(R.id.delete_photo);
        // Captures this cell's position; deleteListener is read only when the button is tapped.
        deleteImage.setOnClickListener(v -> deleteListener.onDelete(position));

        // Positions past the last photo belong to the add cell.
        if(position<mediaList.size()){
            String path=mediaList.get(position).getCompressPath();
            Glide.with(context)
                    .load(path)
                    .into(photoImage);
            // Photo cells stretch the image to fill the cell, while the add cell in the other
            // branch wraps its icon.
            ConstraintLayout.LayoutParams itemParams
                    =(ConstraintLayout.LayoutParams)photoImage.getLayoutParams();
            itemParams.width=
                    ViewGroup.LayoutParams.MATCH_PARENT;
            itemParams.height=
                    ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            photoImage.setImageResource(R.drawable.icon_photo);
            deleteImage.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams itemParams
                    =(ConstraintLayout.LayoutParams)photoImage.getLayoutParams();
            itemParams.width=
                    ViewGroup.LayoutParams.WRAP_CONTENT;
            itemParams.height=
                    ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return view;
    }

    public interface OnDeleteListener{
        void onDelete(int position);
    }
}
