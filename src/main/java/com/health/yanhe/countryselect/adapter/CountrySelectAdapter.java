/*
 * Shows countries as rows with the index letter, localized name and prefix. A letter header
 * appears only at the start of each run of equal alphName values, and a divider appears only
 * between rows of the same run. Every row is inflated from one layout and its views are reached
 * through CounterViewHolder. The list is shown in the order given, so the caller sorts it first.
 */
package com.health.yanhe.countryselect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;

import app.countryselect.click.CountryClickListener;
import app.countryselect.model.CountryInfo;

import java.util.List;

public class CountrySelectAdapter extends RecyclerView.Adapter {

    public OnItemClickListener itemClickListener;
    /**
     * Kept by reference, not copied. PickActivity passes CountryInfo.countries itself, so
     * positions here match the indices LetterSideBar finds.
     */
    public List<CountryInfo> countries;

    public CountrySelectAdapter(List<CountryInfo> countries) {
        this.countries = countries;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_country_select, parent, false);
        return new CounterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CounterViewHolder counterViewHolder = (CounterViewHolder) holder;
        String currentLetter = countries.get(position).alphName;
        counterViewHolder.itemTvTitle.setText(currentLetter);
        counterViewHolder.itemTvContent.setText(countries.get(position).getLocalizedName());
        counterViewHolder.itemTvCode.setText(countries.get(position).prefix);
        // A new listener is made on every bind and captures the position at bind time.
        counterViewHolder.itemLayoutContent.setOnClickListener(new CountryClickListener(this, position));

        // Example: letters A, A, B at positions 0 to 2 show headers on rows 0 and 2 and hide the
        // header on row 1.
        if (position == 0) {
            counterViewHolder.itemTvTitle.setVisibility(View.VISIBLE);
        } else {
            String preLetter = countries.get(position - 1).alphName;
            boolean currentEqualPre = currentLetter.equals(preLetter);
            counterViewHolder.itemTvTitle.setVisibility(currentEqualPre ? View.GONE : View.VISIBLE);
        }

        // Same rows A, A, B: row 0 shows its divider, row 1 hides it as its run ends, and row 2
        // (the last row) hides it too. INVISIBLE keeps the row height unchanged.
        if (position != getItemCount() - 1) {
            String nextLetter = countries.get(position + 1).alphName;
            boolean currentEqualNext = currentLetter.equals(nextLetter);
            counterViewHolder.itemViewLine.setVisibility(currentEqualNext ? View.VISIBLE : View.INVISIBLE);
        } else {
            counterViewHolder.itemViewLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    public static class CounterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_title)
        public TextView itemTvTitle;
        @BindView(R.id.item_tv_content)
        public TextView itemTvContent;
        @BindView(R.id.item_tv_code)
        public TextView itemTvCode;
        @BindView(R.id.item_layout_content)
        public RelativeLayout itemLayoutContent;
        @BindView(R.id.item_view_line)
        public View itemViewLine;

        public CounterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empty marker type; PickActivity stores a CountryItemListener in itemClickListener.
     */
    public interface OnItemClickListener {

    }
}
