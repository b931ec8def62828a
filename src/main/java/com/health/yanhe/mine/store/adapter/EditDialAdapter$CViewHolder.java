/*
 * Bare RecyclerView row holder that declares no view fields and only passes itemView to its
 * superclass.
 */
package com.health.yanhe.mine.store.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EditDialAdapter$CViewHolder extends RecyclerView.ViewHolder {
        protected EditDialAdapter$CViewHolder(View itemView) {
            super(itemView);
        }
    }
