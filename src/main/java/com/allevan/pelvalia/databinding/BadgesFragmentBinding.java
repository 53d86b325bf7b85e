/*
 * Inflates or wraps the badges screen's layout and keeps the root plus its count text and badge
 * list. Both inflate overloads go through bind, which finds the two children by id in order and
 * throws if one is missing. A built instance therefore has no null fields.
 */
package com.allevan.pelvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.tournamentofroses.R;

/**
 * View binding of res/layout/badges_fragment.xml (the badges screen): the "earned/total" count
 * and the list of badge cards.
 */
public final class BadgesFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView countTv;
    public final RecyclerView badgesList;

    private BadgesFragmentBinding(LinearLayout rootView, TextView countTv, RecyclerView badgesList) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.badgesList = badgesList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's XML layout params are not
     * resolved.
     */
    public static BadgesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BadgesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root only when attachToParent is true; the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.badges_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first view the layout lacks. */
    public static BadgesFragmentBinding bind(View rootView) {
        // The id follows the lookup in progress so the exception names the first missing view. For
        // example, it names badgesList when only countTv is found.
        int id = R.id.countTv;
        TextView countTv = ViewBindings.findChildViewById(rootView, id);
        if (countTv != null) {
            id = R.id.badgesList;
            RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
            if (badgesList != null) {
                // The cast expects the layout root to be a LinearLayout; any other root type fails
                // here.
                return new BadgesFragmentBinding((LinearLayout) rootView, countTv, badgesList);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
