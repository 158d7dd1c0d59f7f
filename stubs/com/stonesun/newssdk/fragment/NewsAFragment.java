// Stand-in for the news SDK (not served).
package com.stonesun.newssdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.stonesun.newssdk.NewsAgent;

public class NewsAFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText(getArguments().getString("label"));
        return view;
    }

    public void openArticle(String json) {
        startActivity(new Intent(getActivity(), NewsAgent.contentViewActivity).putExtra("json", json));
    }
}
