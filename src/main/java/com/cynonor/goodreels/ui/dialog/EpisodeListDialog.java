/*
 * Full-window dialog fragment that hosts the episode list page as a child fragment. newInstance
 * stores the caller's bundle as the arguments. onCreateView builds the header with its title and
 * close button, and onStart stretches the window. onViewCreated then adds the list fragment once
 * into episode_list_container, passing the same bundle on to it.
 */
package com.cynonor.goodreels.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.DialogEpisodeListBinding;
import com.cynonor.goodreels.ui.home.skit.EpisodeListFragment;

/**
 * The episode picker over the player: hosts EpisodeListFragment (which receives this dialog's
 * arguments: "cid", "targetIndex", "data") and closes when an episode is opened or on close.
 */
public class EpisodeListDialog extends DialogFragment {
    private DialogEpisodeListBinding binding;

    /**
     * The bundle becomes this dialog's arguments as given; onViewCreated later hands this very
     * bundle to the list fragment.
     */
    public static EpisodeListDialog newInstance(Bundle args) {
        EpisodeListDialog dialog = new EpisodeListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogEpisodeListBinding.inflate(inflater, container, false);
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.title.setText(R.string.str_all_episodes);
        return binding.getRoot();
    }

    /** The list takes the whole window: its layout stretches the episode grid to the window's bottom. */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child fragment manager restores the list page by itself, so a new
        // one is added only while the container is still empty.
        if (getChildFragmentManager().findFragmentById(R.id.episode_list_container) == null) {
            EpisodeListFragment fragment = new EpisodeListFragment();
            // With no arguments an empty bundle is passed, so the list fragment never receives
            // null arguments.
            fragment.setArguments(getArguments() == null ? new Bundle() : getArguments());
            // commitNow runs the add at once, so the list page exists before onViewCreated
            // returns.
            getChildFragmentManager().beginTransaction().add(R.id.episode_list_container, fragment).commitNow();
        }
    }
}
