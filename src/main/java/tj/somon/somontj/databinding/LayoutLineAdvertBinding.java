/*
 * Holds typed references to the views of layout_line_advert: a ConstraintLayout root with 23 plain
 * views and two nested bindings, listingItemTopBlock and topActions. inflate creates the layout
 * and hands it to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * each required child in a fixed order, one nested check per view. It either returns an instance
 * with every field set or throws a NullPointerException naming the first view it could not find.
 * All fields are final and set only through the private constructor.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutLineAdvertBinding implements ViewBinding {

    /**
     * The view bind was given, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbFavorite;
    @NonNull
    public final ImageView emongoliaIcon;
    /**
     * Guidelines are zero-size ConstraintLayout helpers that only serve as anchors for
     * constraints.
     */
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView imageTypeLabel;
    @NonNull
    public final LinearLayout inCreditArea;
    @NonNull
    public final ImageView ivRatingStar;
    @NonNull
    public final ShapeableImageView labelBorder;
    /**
     * A nested binding built over the child found under R.id.listing_item_top_block, not that view
     * itself.
     */
    @NonNull
    public final ListingItemTopBlockBinding listingItemTopBlock;
    /**
     * Flow is a ConstraintLayout helper that positions the views it references in a chain or
     * wrapped rows without containing them.
     */
    @NonNull
    public final Flow priceBlock;
    @NonNull
    public final LinearLayout ratingBlock;
    @NonNull
    public final RecyclerView rvFeatureAttributes;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final ScrollingPagerIndicator rvIndicator;
    @NonNull
    public final RecyclerView rvLabelList;
    @NonNull
    public final TextView textCreditRate;
    @NonNull
    public final TextView textInCredit;
    @NonNull
    public final TextView textIsViewed;
    @NonNull
    public final TextView textPlace;
    /**
     * Also a nested binding, built from the child with R.id.topActions.
     */
    @NonNull
    public final ListingTopActionBinding topActions;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView tvReviewsCount;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which passes every argument non-null in the
     * same order as the fields.
     */
    private LayoutLineAdvertBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final CheckBox cbFavorite,
        @NonNull final ImageView emongoliaIcon,
        @NonNull final Guideline guidelineLeft,
        @NonNull final Guideline guidelineRight,
        @NonNull final ImageView imageTypeLabel,
        @NonNull final LinearLayout inCreditArea,
        @NonNull final ImageView ivRatingStar,
        @NonNull final ShapeableImageView labelBorder,
        @NonNull final ListingItemTopBlockBinding listingItemTopBlock,
        @NonNull final Flow priceBlock,
        @NonNull final LinearLayout ratingBlock,
        @NonNull final RecyclerView rvFeatureAttributes,
        @NonNull final RecyclerView rvImages,
        @NonNull final ScrollingPagerIndicator rvIndicator,
        @NonNull final RecyclerView rvLabelList,
        @NonNull final TextView textCreditRate,
        @NonNull final TextView textInCredit,
        @NonNull final TextView textIsViewed,
        @NonNull final TextView textPlace,
        @NonNull final ListingTopActionBinding topActions,
        @NonNull final TextView tvOldPrice,
        @NonNull final TextView tvPrice,
        @NonNull final TextView tvRating,
        @NonNull final TextView tvReviewsCount,
        @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.cbFavorite = cbFavorite;
        this.emongoliaIcon = emongoliaIcon;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageTypeLabel = imageTypeLabel;
        this.inCreditArea = inCreditArea;
        this.ivRatingStar = ivRatingStar;
        this.labelBorder = labelBorder;
        this.listingItemTopBlock = listingItemTopBlock;
        this.priceBlock = priceBlock;
        this.ratingBlock = ratingBlock;
        this.rvFeatureAttributes = rvFeatureAttributes;
        this.rvImages = rvImages;
        this.rvIndicator = rvIndicator;
        this.rvLabelList = rvLabelList;
        this.textCreditRate = textCreditRate;
        this.textInCredit = textInCredit;
        this.textIsViewed = textIsViewed;
        this.textPlace = textPlace;
        this.topActions = topActions;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvRating = tvRating;
        this.tvReviewsCount = tvReviewsCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates layout_line_advert and binds it. root supplies layout parameters during inflation,
     * and when attachToRoot is true the view is added to root afterwards, so root must then be
     * non-null.
     */
    @NonNull
    public static LayoutLineAdvertBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup root,
        final boolean attachToRoot) {

        // Passing false makes inflate return the layout's own root view rather than root, which is
        // the view bind needs; attaching is done by hand below.
        final View localview = inflater.inflate(R.layout.layout_line_advert, root, false);
        if (attachToRoot) {
            // addView keeps the layout parameters generated from root during inflation, since root
            // was passed as the parent.
            root.addView(localview);
        }

        final LayoutLineAdvertBinding result;

        // If bind throws, the view has already been added to root whenever attachToRoot was true.
        result = bind(localview);
        return result;
    }

    /**
     * Accepts any view whose subtree holds all 25 required ids. Each lookup runs only after every
     * earlier one succeeded, so at most one missing id is ever reported.
     */
    @NonNull
    public static LayoutLineAdvertBinding bind(@NonNull final View rootView) {

        // id holds the view that was last looked up, for the error message
        int id;
        // id is set before each lookup so that, on failure, it names the view just searched.
        id = R.id.cbFavorite;
        final CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
        if (cbFavorite != null) {
            id = R.id.emongoliaIcon;
            final ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
            if (emongoliaIcon != null) {
                id = R.id.guidelineLeft;
                final Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
                if (guidelineLeft != null) {
                    id = R.id.guidelineRight;
                    final Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineRight != null) {
                        id = R.id.imageTypeLabel;
                        final ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
                        if (imageTypeLabel != null) {
                            id = R.id.inCreditArea;
                            final LinearLayout inCreditArea = ViewBindings.findChildViewById(rootView, id);
                            if (inCreditArea != null) {
                                id = R.id.ivRatingStar;
                                final ImageView ivRatingStar = ViewBindings.findChildViewById(rootView, id);
                                if (ivRatingStar != null) {
                                    id = R.id.labelBorder;
                                    final ShapeableImageView labelBorder = ViewBindings.findChildViewById(rootView, id);
                                    if (labelBorder != null) {
                                        id = R.id.listing_item_top_block;
                                        // Looked up as a plain View because only the nested
                                        // binding built from it is kept.
                                        final View listingItemTopBlock = ViewBindings.findChildViewById(rootView, id);
                                        if (listingItemTopBlock != null) {
                                            // The nested binding is built as soon as its view is
                                            // found, before the remaining lookups in this method
                                            // run.
                                            final ListingItemTopBlockBinding binding_listingItemTopBlock = ListingItemTopBlockBinding.bind(listingItemTopBlock);
                                            id = R.id.priceBlock;
                                            final Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
                                            if (priceBlock != null) {
                                                id = R.id.ratingBlock;
                                                final LinearLayout ratingBlock = ViewBindings.findChildViewById(rootView, id);
                                                if (ratingBlock != null) {
                                                    id = R.id.rvFeatureAttributes;
                                                    final RecyclerView rvFeatureAttributes = ViewBindings.findChildViewById(rootView, id);
                                                    if (rvFeatureAttributes != null) {
                                                        id = R.id.rvImages;
                                                        final RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
                                                        if (rvImages != null) {
                                                            id = R.id.rvIndicator;
                                                            final ScrollingPagerIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
                                                            if (rvIndicator != null) {
                                                                id = R.id.rvLabelList;
                                                                final RecyclerView rvLabelList = ViewBindings.findChildViewById(rootView, id);
                                                                if (rvLabelList != null) {
                                                                    id = R.id.textCreditRate;
                                                                    final TextView textCreditRate = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textCreditRate != null) {
                                                                        id = R.id.textInCredit;
                                                                        final TextView textInCredit = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textInCredit != null) {
                                                                            id = R.id.textIsViewed;
                                                                            final TextView textIsViewed = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textIsViewed != null) {
                                                                                id = R.id.textPlace;
                                                                                final TextView textPlace = ViewBindings.findChildViewById(rootView, id);
                                                                                if (textPlace != null) {
                                                                                    id = R.id.topActions;
                                                                                    // Follows the same pattern as
                                                                                    // listing_item_top_block: found as a View, then
                                                                                    // wrapped in ListingTopActionBinding before the
                                                                                    // search continues.
                                                                                    final View topActions = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (topActions != null) {
                                                                                        final ListingTopActionBinding binding_topActions = ListingTopActionBinding.bind(topActions);
                                                                                        id = R.id.tvOldPrice;
                                                                                        final TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvOldPrice != null) {
                                                                                            id = R.id.tvPrice;
                                                                                            final TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvPrice != null) {
                                                                                                id = R.id.tvRating;
                                                                                                final TextView tvRating = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRating != null) {
                                                                                                    id = R.id.tvReviewsCount;
                                                                                                    final TextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvReviewsCount != null) {
                                                                                                        id = R.id.tvTitle;
                                                                                                        final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvTitle != null) {
                                                                                                            // Reached only when all 25 lookups succeeded. The
                                                                                                            // arguments follow the constructor's parameter order
                                                                                                            // with the two nested bindings in place of their
                                                                                                            // views, and the root must be a ConstraintLayout or
                                                                                                            // the cast throws ClassCastException.
                                                                                                            return new LayoutLineAdvertBinding((ConstraintLayout) rootView, cbFavorite, emongoliaIcon, guidelineLeft, guidelineRight, imageTypeLabel, inCreditArea, ivRatingStar, labelBorder, binding_listingItemTopBlock, priceBlock, ratingBlock, rvFeatureAttributes, rvImages, rvIndicator, rvLabelList, textCreditRate, textInCredit, textIsViewed, textPlace, binding_topActions, tvOldPrice, tvPrice, tvRating, tvReviewsCount, tvTitle);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed check falls out of the nest to here with id holding the failed lookup. For
        // example, if tvPrice is missing, the 21 lookups before it succeeded, tvRating through
        // tvTitle are never searched, and the message names tvPrice's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        
    }
}
