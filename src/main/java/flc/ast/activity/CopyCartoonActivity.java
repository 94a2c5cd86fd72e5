/*
 * Shows a picture-copying screen: five category lists of drawable pairs are built, a two-column
 * grid shows the list of whichever category tab is selected, and a horizontal strip at the top
 * shows six items drawn at random from the person, pet and trick lists. initView must run before
 * initData, because initData fills the lists and adapters that initView creates. Tapping an item
 * in either list stores that item and sType in static fields of CollectionActivity, then opens
 * that activity. A tab tap resets all five tabs to their unselected look, then highlights the
 * chosen tab and swaps the grid's data.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.mianman.sheng.R;

import flc.ast.BaseAc;
import flc.ast.view.ViewPagerLayoutManager;

import app.adapter.NavPaintStyleAdapter;
import app.adapter.RvPaintStyleAdapter;

import app.bean.PaintItem;

import app.binding.AbstractHomeBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CopyCartoonActivity extends BaseAc<AbstractHomeBinding> {

    /**
     * Copied to CollectionActivity.sType on every item tap. Nothing in this class assigns it, so
     * it carries whatever value was set before this screen opened.
     */
    public static int sType;
    /**
     * The five category lists are created in initView and filled in getPaintData. The grid adapter
     * shows one of them at a time.
     */
    private List<PaintItem> mPersonList;
    private List<PaintItem> mPetList;
    private List<PaintItem> mTrickList;
    private List<PaintItem> mFruitList;
    private List<PaintItem> mCartoonList;
    /**
     * getPaintData replaces this with a six-item view of AllList before the nav adapter receives
     * it, so this initial empty list is never shown.
     */
    private List<PaintItem> mNavList = new ArrayList<>();
    /**
     * Pool of person, pet and trick items that is shuffled to pick the nav strip's entries.
     * mNavList is a view backed by this list.
     */
    private List<PaintItem> AllList = new ArrayList<>();
    private RvPaintStyleAdapter mPaintAdapter;
    private NavPaintStyleAdapter mNavAdapter;
    private ViewPagerLayoutManager layoutManager;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_copy;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText(getString(R.string.copy1));
        mPersonList = new ArrayList<>();
        mPetList = new ArrayList<>();
        mTrickList = new ArrayList<>();
        mFruitList = new ArrayList<>();
        mCartoonList = new ArrayList<>();
        mPaintAdapter = new RvPaintStyleAdapter();
        mNavAdapter = new NavPaintStyleAdapter();
        // Horizontal layout manager for the top strip. initData later scrolls it to item 2.
        layoutManager = new ViewPagerLayoutManager(mContext, RecyclerView.HORIZONTAL);
        mDataBinding.rvNav.setLayoutManager(layoutManager);
        mDataBinding.rvNav.setAdapter(mNavAdapter);
        // Both adapters send item taps to this activity, so onItemClickCallback has to tell them
        // apart by adapter type.
        mNavAdapter.setOnItemClickListener(this);

        mDataBinding.rvPaint.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvPaint.setAdapter(mPaintAdapter);
        mPaintAdapter.setOnItemClickListener(this);
        // The five tab rows and the back arrow all use this activity as their click listener.
        // onClick handles the back arrow and passes the rest to the base class.
        mDataBinding.llPerson.setOnClickListener(this);
        mDataBinding.llPet.setOnClickListener(this);
        mDataBinding.llFruit.setOnClickListener(this);
        mDataBinding.llCartoon.setOnClickListener(this);
        mDataBinding.llTrick.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This must come first, because it fills mNavList and the category lists that the next
        // steps hand to the adapters.
        getPaintData();
        mNavAdapter.setList(mNavList);
        mNavAdapter.notifyDataSetChanged();
        // This fires the listener set in initView, so the person tab starts selected and fills the
        // grid through the same path as a real tap.
        mDataBinding.llPerson.performClick();
        // Posted so that the scroll starts after rvNav has been laid out with the new items.
        mDataBinding.rvNav.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(mDataBinding.rvNav.getContext()) {
                    @Override
                    public int getHorizontalSnapPreference() {
                        // SNAP_TO_START lines the target item up with the strip's start edge,
                        // instead of scrolling only as far as needed to bring it into view.
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                // Index 2 is the third of the six nav items, so after the scroll the strip begins
                // at that entry.
                linearSmoothScroller.setTargetPosition(2);
                mDataBinding.rvNav.getLayoutManager().startSmoothScroll(linearSmoothScroller);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back arrow is handled here. Tab taps go to the base class handler.
        if (id == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Clears every list before refilling it, so repeated calls don't stack duplicates. It needs
     * the five category lists created in initView. Counts: person 21 (rw12 is not added), pet 15,
     * trick 8, fruit 19, cartoon 14 (kt4 is not added). Each PaintItem gets the same drawable id
     * for both constructor arguments.
     */
    private void getPaintData() {
        mPersonList.clear();
        mPetList.clear();
        mTrickList.clear();
        mFruitList.clear();
        mCartoonList.clear();
        mNavList.clear();
        AllList.clear();
        mPersonList.add(new PaintItem(R.drawable.rw1, R.drawable.rw1));
        mPersonList.add(new PaintItem(R.drawable.rw2, R.drawable.rw2));
        mPersonList.add(new PaintItem(R.drawable.rw3, R.drawable.rw3));
        mPersonList.add(new PaintItem(R.drawable.rw4, R.drawable.rw4));
        mPersonList.add(new PaintItem(R.drawable.rw5, R.drawable.rw5));
        mPersonList.add(new PaintItem(R.drawable.rw6, R.drawable.rw6));
        mPersonList.add(new PaintItem(R.drawable.rw7, R.drawable.rw7));
        mPersonList.add(new PaintItem(R.drawable.rw8, R.drawable.rw8));
        mPersonList.add(new PaintItem(R.drawable.rw9, R.drawable.rw9));
        mPersonList.add(new PaintItem(R.drawable.rw10, R.drawable.rw10));
        mPersonList.add(new PaintItem(R.drawable.rw11, R.drawable.rw11));
        mPersonList.add(new PaintItem(R.drawable.rw13, R.drawable.rw13));
        mPersonList.add(new PaintItem(R.drawable.rw14, R.drawable.rw14));
        mPersonList.add(new PaintItem(R.drawable.rw15, R.drawable.rw15));
        mPersonList.add(new PaintItem(R.drawable.rw16, R.drawable.rw16));
        mPersonList.add(new PaintItem(R.drawable.rw17, R.drawable.rw17));
        mPersonList.add(new PaintItem(R.drawable.rw18, R.drawable.rw18));
        mPersonList.add(new PaintItem(R.drawable.rw19, R.drawable.rw19));
        mPersonList.add(new PaintItem(R.drawable.rw20, R.drawable.rw20));
        mPersonList.add(new PaintItem(R.drawable.rw21, R.drawable.rw21));
        mPersonList.add(new PaintItem(R.drawable.rw22, R.drawable.rw22));

        mPetList.add(new PaintItem(R.drawable.cw1, R.drawable.cw1));
        mPetList.add(new PaintItem(R.drawable.cw2, R.drawable.cw2));
        mPetList.add(new PaintItem(R.drawable.cw3, R.drawable.cw3));
        mPetList.add(new PaintItem(R.drawable.cw4, R.drawable.cw4));
        mPetList.add(new PaintItem(R.drawable.cw5, R.drawable.cw5));
        mPetList.add(new PaintItem(R.drawable.cw6, R.drawable.cw6));
        mPetList.add(new PaintItem(R.drawable.cw7, R.drawable.cw7));
        mPetList.add(new PaintItem(R.drawable.cw8, R.drawable.cw8));
        mPetList.add(new PaintItem(R.drawable.cw9, R.drawable.cw9));
        mPetList.add(new PaintItem(R.drawable.cw10, R.drawable.cw10));
        mPetList.add(new PaintItem(R.drawable.cw11, R.drawable.cw11));
        mPetList.add(new PaintItem(R.drawable.cw12, R.drawable.cw12));
        mPetList.add(new PaintItem(R.drawable.cw13, R.drawable.cw13));
        mPetList.add(new PaintItem(R.drawable.cw14, R.drawable.cw14));
        mPetList.add(new PaintItem(R.drawable.cw15, R.drawable.cw15));

        mTrickList.add(new PaintItem(R.drawable.gg1, R.drawable.gg1));
        mTrickList.add(new PaintItem(R.drawable.gg2, R.drawable.gg2));
        mTrickList.add(new PaintItem(R.drawable.gg3, R.drawable.gg3));
        mTrickList.add(new PaintItem(R.drawable.gg4, R.drawable.gg4));
        mTrickList.add(new PaintItem(R.drawable.gg5, R.drawable.gg5));
        mTrickList.add(new PaintItem(R.drawable.gg6, R.drawable.gg6));
        mTrickList.add(new PaintItem(R.drawable.gg7, R.drawable.gg7));
        mTrickList.add(new PaintItem(R.drawable.gg8, R.drawable.gg8));

        mFruitList.add(new PaintItem(R.drawable.sg1, R.drawable.sg1));
        mFruitList.add(new PaintItem(R.drawable.sg2, R.drawable.sg2));
        mFruitList.add(new PaintItem(R.drawable.sg3, R.drawable.sg3));
        mFruitList.add(new PaintItem(R.drawable.sg4, R.drawable.sg4));
        mFruitList.add(new PaintItem(R.drawable.sg5, R.drawable.sg5));
        mFruitList.add(new PaintItem(R.drawable.sg6, R.drawable.sg6));
        mFruitList.add(new PaintItem(R.drawable.sg7, R.drawable.sg7));
        mFruitList.add(new PaintItem(R.drawable.sg8, R.drawable.sg8));
        mFruitList.add(new PaintItem(R.drawable.sg9, R.drawable.sg9));
        mFruitList.add(new PaintItem(R.drawable.sg10, R.drawable.sg10));
        mFruitList.add(new PaintItem(R.drawable.sg11, R.drawable.sg11));
        mFruitList.add(new PaintItem(R.drawable.sg12, R.drawable.sg12));
        mFruitList.add(new PaintItem(R.drawable.sg13, R.drawable.sg13));
        mFruitList.add(new PaintItem(R.drawable.sg14, R.drawable.sg14));
        mFruitList.add(new PaintItem(R.drawable.sg15, R.drawable.sg15));
        mFruitList.add(new PaintItem(R.drawable.sg16, R.drawable.sg16));
        mFruitList.add(new PaintItem(R.drawable.sg17, R.drawable.sg17));
        mFruitList.add(new PaintItem(R.drawable.sg18, R.drawable.sg18));
        mFruitList.add(new PaintItem(R.drawable.sg19, R.drawable.sg19));

        mCartoonList.add(new PaintItem(R.drawable.kt1, R.drawable.kt1));
        mCartoonList.add(new PaintItem(R.drawable.kt2, R.drawable.kt2));
        mCartoonList.add(new PaintItem(R.drawable.kt3, R.drawable.kt3));
        mCartoonList.add(new PaintItem(R.drawable.kt5, R.drawable.kt5));
        mCartoonList.add(new PaintItem(R.drawable.kt6, R.drawable.kt6));
        mCartoonList.add(new PaintItem(R.drawable.kt7, R.drawable.kt7));
        mCartoonList.add(new PaintItem(R.drawable.kt8, R.drawable.kt8));
        mCartoonList.add(new PaintItem(R.drawable.kt9, R.drawable.kt9));
        mCartoonList.add(new PaintItem(R.drawable.kt10, R.drawable.kt10));
        mCartoonList.add(new PaintItem(R.drawable.kt11, R.drawable.kt11));
        mCartoonList.add(new PaintItem(R.drawable.kt12, R.drawable.kt12));
        mCartoonList.add(new PaintItem(R.drawable.kt13, R.drawable.kt13));
        mCartoonList.add(new PaintItem(R.drawable.kt14, R.drawable.kt14));
        mCartoonList.add(new PaintItem(R.drawable.kt15, R.drawable.kt15));

        // The nav strip shows six random items taken from the first three categories.
        AllList.addAll(mPersonList);
        AllList.addAll(mPetList);
        AllList.addAll(mTrickList);
        // The pool holds 21 + 15 + 8 = 44 items. Shuffling it in place means the six picked for
        // the strip vary between launches.
        Collections.shuffle(AllList);
        // subList returns a view backed by AllList, not a copy. It needs at least six items in the
        // pool, and the 44 here meet that.
        mNavList = AllList.subList(0, 6);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
        // position refers to whichever adapter was tapped, so the item is read from that adapter.
        // Any adapter other than the grid's is treated as the nav strip's.
        if (adapter instanceof RvPaintStyleAdapter) {
            CollectionActivity.sCopyPaint = mPaintAdapter.getItem(position);
        } else {
            CollectionActivity.sCopyPaint = mNavAdapter.getItem(position);
        }
        // Both static fields are set before startActivity, so they hold the chosen item and type
        // when CollectionActivity opens.
        CollectionActivity.sType = sType;
        startActivity(CollectionActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        // This is the selected-tab text colour. Each branch calls clearSelect, then highlights one
        // tab at size 15 in this colour, shows its indicator and gives the grid that tab's list.
        int textColor = androidx.core.content.ContextCompat.getColor(this, R.color.black);
        int id = view.getId();
        // An id that matches none of the five tab rows falls through every branch and leaves the
        // tabs and the grid unchanged.
        if (id == R.id.llCartoon) {
            clearSelect();
            mDataBinding.tvCartoon.setTextSize(15);
            mDataBinding.tvCartoon.setTextColor(textColor);
            mDataBinding.cartoonIndicator.setVisibility(View.VISIBLE);
            mPaintAdapter.setList(mCartoonList);
            mPaintAdapter.notifyDataSetChanged();
        } else if (id == R.id.llFruit) {
            clearSelect();
            mDataBinding.tvFruit.setTextSize(15);
            mDataBinding.tvFruit.setTextColor(textColor);
            mDataBinding.fruitIndicator.setVisibility(View.VISIBLE);
            mPaintAdapter.setList(mFruitList);
            mPaintAdapter.notifyDataSetChanged();
        } else if (id == R.id.llPerson) {
            clearSelect();
            mDataBinding.tvPerson.setTextSize(15);
            mDataBinding.tvPerson.setTextColor(textColor);
            mDataBinding.personIndicator.setVisibility(View.VISIBLE);
            mPaintAdapter.setList(mPersonList);
            mPaintAdapter.notifyDataSetChanged();
        } else if (id == R.id.llPet) {
            clearSelect();
            mDataBinding.tvPet.setTextSize(15);
            mDataBinding.tvPet.setTextColor(textColor);
            mDataBinding.petIndicator.setVisibility(View.VISIBLE);
            mPaintAdapter.setList(mPetList);
            mPaintAdapter.notifyDataSetChanged();
        } else if (id == R.id.llTrick) {
            clearSelect();
            mDataBinding.tvTrick.setTextSize(15);
            mDataBinding.tvTrick.setTextColor(textColor);
            mDataBinding.trickIndicator.setVisibility(View.VISIBLE);
            mPaintAdapter.setList(mTrickList);
            mPaintAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts all five tabs into the unselected state (size 12, font_gray, indicator GONE). Callers
     * run it before highlighting a tab, so that only the tab highlighted afterwards stands out.
     */
    private void clearSelect() {
        int textColor = androidx.core.content.ContextCompat.getColor(this, R.color.font_gray);
        mDataBinding.tvPerson.setTextSize(12);
        mDataBinding.tvPerson.setTextColor(textColor);
        mDataBinding.personIndicator.setVisibility(View.GONE);
        mDataBinding.tvPet.setTextSize(12);
        mDataBinding.tvPet.setTextColor(textColor);
        mDataBinding.petIndicator.setVisibility(View.GONE);
        mDataBinding.tvTrick.setTextSize(12);
        mDataBinding.tvTrick.setTextColor(textColor);
        mDataBinding.trickIndicator.setVisibility(View.GONE);
        mDataBinding.tvFruit.setTextSize(12);
        mDataBinding.tvFruit.setTextColor(textColor);
        mDataBinding.fruitIndicator.setVisibility(View.GONE);
        mDataBinding.tvCartoon.setTextSize(12);
        mDataBinding.tvCartoon.setTextColor(textColor);
        mDataBinding.cartoonIndicator.setVisibility(View.GONE);
    }
}
