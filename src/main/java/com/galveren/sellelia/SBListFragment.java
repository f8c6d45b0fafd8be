/*
 * Abstract base for screens that show cards either in a plain list with a scale-in animation or in
 * a sticky-header list. The choice comes from mIsSticky, which must be set before the view is
 * created. onCreate makes the adapter and onViewCreated attaches it, replacing it in sticky mode.
 * onStart then calls the subclass's loadList only while the adapter is empty. setActivated records
 * a card position, registers on the event bus and, for Addable subclasses, opens a form;
 * closeFragment undoes all three.
 */
package com.galveren.sellelia;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galveren.sellelia.adapter.StickyCardArrayAdapter;
import com.galveren.sellelia.model.NavigationDrawerItem;
import com.galveren.sellelia.ui.MainActivity;
import com.galveren.sellelia.view.StickyCardListView;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

public abstract class SBListFragment extends SBFragment {

    /**
     * Implementing this adds the "add" menu and makes setActivated open the returned form.
     */
    public interface Addable {
        Fragment getForm();
    }

    public static final String ARG_ITEM = "item";

    /**
     * INVALID_POSITION means no card is activated.
     */
    protected int mActivatedPosition = ListView.INVALID_POSITION;
    protected CardListView mList;
    protected StickyCardListView mStickyList;
    protected TextView mEmptyView;
    protected String mEmptyText = "No Content";
    /**
     * A plain adapter created in onCreate; in sticky mode every onViewCreated replaces it with a
     * new sticky adapter.
     */
    protected CardArrayAdapter mAdapter;
    protected AnimationAdapter mAnimationAdapter;
    protected boolean mIsSticky;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the instance is retained, onCreate does not run again on rotation, so a
        // plain-mode adapter keeps its cards across view rebuilds.
        setRetainInstance(true);

        setHasOptionsMenu(true);

        mAdapter = new CardArrayAdapter(getActivity(), new ArrayList<Card>());
    }

    public abstract void loadList();

    @Override
    public void onStart() {
        super.onStart();

        // Loads only when nothing is shown. A retained plain list keeps its cards and skips
        // loading, while a sticky list's new adapter is empty and reloads.
        if (mAdapter != null && mAdapter.getCount() == 0) {
            loadList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_list_cards, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mList = (CardListView) view.findViewById(android.R.id.list);
        mStickyList = (StickyCardListView) view.findViewById(R.id.sticky_list);
        mEmptyView = (TextView) view.findViewById(android.R.id.empty);

        // Add artwork header view if themed artwork enabled
        if (getActivity() instanceof MainActivity && SB.settings().isThemedArtworkEnabled()) {
            NavigationDrawerItem navItem = SB.app().getCurrentNavigationItem();
            if (navItem.getArt() != -1) {
                ImageView art = new ImageView(getActivity());
                art.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                art.setBackgroundResource(navItem.getArt());
                // The artwork header goes on whichever list is about to be shown.
                if (isSticky()) {
                    mStickyList.addHeaderView(art);
                } else {
                    mList.addHeaderView(art);
                }
            }
        }

        // Sticky mode hides the plain list and binds the sticky list to a fresh adapter.
        if (isSticky()) {
            mAdapter = new StickyCardArrayAdapter(getActivity(), new ArrayList<Card>());
            mStickyList.setAdapter((StickyCardArrayAdapter) mAdapter);
            mStickyList.setEmptyView(mEmptyView);
            mList.setVisibility(View.GONE);
            mStickyList.setVisibility(View.VISIBLE);
        } else {
            // The card adapter is wrapped in the scale-in animation adapter. setExternalAdapter
            // receives both the wrapper and the inner adapter.
            mAnimationAdapter = new ScaleInAnimationAdapter(mAdapter);
            mAnimationAdapter.setAbsListView(mList);
            mList.setExternalAdapter(mAnimationAdapter, mAdapter);
            mList.setEmptyView(mEmptyView);
        }

        // Empty text set before the view existed is applied here.
        if (!TextUtils.isEmpty(mEmptyText) && mEmptyView != null) {
            mEmptyView.setText(mEmptyText);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (this instanceof Addable) {
            inflater.inflate(R.menu.add, menu);
        }
        // The science menu appears only when the current navigation item has non-empty science
        // text.
        if (getActivity() instanceof MainActivity && !TextUtils.isEmpty(SB.app().getCurrentNavigationItem().getScience())) {
            inflater.inflate(R.menu.science, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void setActivated(Card card) {
        // getPosition returns -1 for a card not in the adapter, which equals INVALID_POSITION, so
        // isActivated stays false.
        mActivatedPosition = mAdapter.getPosition(card);

        SB.bus().register(this);

        // An Addable fragment must be hosted by MainActivity here, because the activity is cast to
        // it to open the form.
        if (this instanceof Addable) {
            ((MainActivity) getActivity()).openFragment(((Addable) this).getForm(), "form");
        }
    }

    public boolean isActivated() {
        return mActivatedPosition != ListView.INVALID_POSITION;
    }

    public boolean isSticky() {
        return mIsSticky;
    }

    public void setIsSticky(boolean isSticky) {
        mIsSticky = isSticky;
    }

    /**
     * Reverses setActivated: it clears the position, unregisters from the bus and pops the back
     * stack that the form was pushed onto.
     */
    public void closeFragment() {
        mActivatedPosition = ListView.INVALID_POSITION;
        SB.bus().unregister(this);

        getFragmentManager().popBackStack();
    }

    public String getEmptyText() {
        return mEmptyText;
    }

    /**
     * Updates the visible empty view at once if it exists; otherwise onViewCreated applies the
     * text later.
     */
    public void setEmptyText(String emptyText) {
        mEmptyText = emptyText;
        if (mEmptyView != null) {
            mEmptyView.setText(mEmptyText);
        }
    }

    public void replaceCard(SBCard oldCard, SBCard newCard) {
        // The index is read before removal, so the new card takes the old card's slot.
        int position = mAdapter.getPosition(oldCard);
        mAdapter.remove(oldCard);
        mAdapter.insert(newCard, position);
    }

    public void addCard(SBCard card) {
    }

    public void refreshList() {
        // Clears the list first; filling it again is left entirely to the subclass's loadList.
        mAdapter.clear();
        loadList();
    }

}
