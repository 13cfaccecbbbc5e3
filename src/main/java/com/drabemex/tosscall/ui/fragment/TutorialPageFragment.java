/*
 * Builds a page whose only view is an ImageView showing one drawable; the resource id travels
 * through the fragment's arguments from newInstance to onCreateView.
 */
package com.drabemex.tosscall.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One tutorial page showing a single image.
 */
public class TutorialPageFragment extends Fragment {

    public static TutorialPageFragment newInstance(int drawableResId) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        // Arguments are kept when the system recreates the fragment through its no-argument
        // constructor, so the id survives there too.
        args.putInt("RES_ID", drawableResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getArguments is null for an instance not made through newInstance, so it must be created
        // that way.
        imageView.setImageResource(getArguments().getInt("RES_ID"));
        return imageView;
    }
}
