/*
 * Declares the data-binding class for the ad details content layout. It holds public final
 * references to that layout's views and to the bindings of its included sub-layouts, plus two
 * view-model slots. The constructor hands the binding component, the root view and the local field
 * count to ViewDataBinding, then stores each reference once, so callers read views directly
 * instead of searching the tree. The two view models live in protected fields whose setters are
 * abstract, while the getters here only read those fields back.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.mobile.ads.banner.BannerAdView;

import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;
import tj.somon.somontj.view.AdDetailAction;

/**
 * Abstract, so instances come from a concrete subclass; this type fixes the public fields and the
 * view-model contract that code using the layout relies on.
 */
public abstract class ContentAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adDescription;

  @NonNull
  public final TextView adInfo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RecyclerView attrList;

  @NonNull
  public final LinearLayout authorBlock;

  /**
   * Banner view from the Yandex Mobile Ads library; it is a separate reference from bannerBlock,
   * the FrameLayout declared next, and from viewBannerPreLoader.
   */
  @NonNull
  public final BannerAdView bannerAd;

  @NonNull
  public final FrameLayout bannerBlock;

  @NonNull
  public final MaterialButton btnStatisticAction;

  @NonNull
  public final MaterialButton btnTopDealsAction;

  @NonNull
  public final AdDetailAction btnVirtualTour;

  /**
   * Like the other fields typed as a Binding class, this holds the binding of an included layout
   * rather than a view; that binding's own fields and getRoot reach the views inside it.
   */
  @NonNull
  public final LayoutBuyCarcheckBinding carCheckBuyBlock;

  @NonNull
  public final DownloadCarcheckReportBinding carCheckReportBlock;

  @NonNull
  public final CarCheckViewBinding carCheckView;

  @NonNull
  public final FlexboxLayout categoriesBlock;

  @NonNull
  public final ContentAdGeopointBinding cityContainer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ItemLoadingAdDetailsBinding contentLoadingBlock;

  /**
   * A ConstraintLayout Guideline is an invisible anchor; moving it, for example by changing its
   * begin or end offset, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView feedRecyclerView;

  /**
   * ComposeView hosts Jetpack Compose content inside this View-based layout; it draws nothing
   * until content is set on it.
   */
  @NonNull
  public final ComposeView galleryComposeView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * one call on groupLocation shows or hides all of them.
   */
  @NonNull
  public final Group groupLocation;

  @NonNull
  public final Group groupStatistic;

  @NonNull
  public final Group groupTopDeals;

  @NonNull
  public final TextView hitCount;

  @NonNull
  public final ImageView iconPlayVideo;

  @NonNull
  public final SimpleDraweeView iconStatisticBackground;

  @NonNull
  public final SimpleDraweeView iconTopDealsBackground;

  @NonNull
  public final ImageView iconVinStatus;

  @NonNull
  public final LayoutImeiBlockBinding imeiBlock;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FlexboxLayout labelBlock;

  @NonNull
  public final LayoutAdButtonsBinding layoutAdButtons;

  @NonNull
  public final LayoutAdAuthorBinding layoutAuthor;

  @NonNull
  public final LinearLayout llTranslateArea;

  @NonNull
  public final ComposeView mapComposeView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newInStock;

  @NonNull
  public final TextView newToOrder;

  @NonNull
  public final ProgressBar pbLoadingDesc;

  @NonNull
  public final LinearLayout pnlRecommendation;

  @NonNull
  public final ConstraintLayout pnlVideo;

  /**
   * A ConstraintLayout Flow helper lays out its referenced views as a row or wrapping chain; its
   * settings can be changed from code through this typed reference.
   */
  @NonNull
  public final Flow priceAdditionalBlock;

  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Space takes up room in the layout but draws nothing; statisticBottomSpace and
   * topDealsBottomSpace are both plain Space references.
   */
  @NonNull
  public final Space statisticBottomSpace;

  @NonNull
  public final TextView textCarReport;

  @NonNull
  public final TextView textCredit;

  @NonNull
  public final TextView textDelivery;

  @NonNull
  public final TextView textFloorPlan;

  @NonNull
  public final TextView textLocationTitle;

  @NonNull
  public final TextView textOnlineViewing;

  @NonNull
  public final TextView textPhoneVerified;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceDescription;

  @NonNull
  public final TextView textScammersAlert;

  @NonNull
  public final TextView textSellerLabel;

  @NonNull
  public final TextView textSquareMetersPrice;

  @NonNull
  public final TextView textStartPrice;

  @NonNull
  public final TextView textStatisticDescription;

  @NonNull
  public final TextView textStatisticTitle;

  @NonNull
  public final TextView textTopDealsDescription;

  @NonNull
  public final TextView textTopDealsTitle;

  @NonNull
  public final TextView textVerified;

  @NonNull
  public final TextView textVinStatusDescription;

  @NonNull
  public final TextView textVinStatusTitle;

  @NonNull
  public final TextView textVirtualTour;

  @NonNull
  public final Space topDealsBottomSpace;

  @NonNull
  public final TextView tvAllAuthorsAds;

  @NonNull
  public final TextView tvShowOrigin;

  /**
   * The Media3 PlayerView shows video and playback controls once a Player is attached to it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final FrameLayout viewBannerPreLoader;

  /**
   * Divider fields are typed as plain View, so only the base View API, such as visibility, is
   * available on them without a cast.
   */
  @NonNull
  public final View viewCityDivider;

  @NonNull
  public final View viewInfoDivider;

  @NonNull
  public final View viewRecommendationDivider;

  @NonNull
  public final View viewReportDivider;

  @NonNull
  public final View viewUserInfoDivider;

  @NonNull
  public final ShapeableImageView vinStatusBackground;

  /**
   * Another Group; at layout time its visibility overrides that of each view it references, so
   * those views are shown or hidden through the group rather than one by one.
   */
  @NonNull
  public final Group vinStatusGroup;

  @NonNull
  public final ProgressBar youtubeProgress;

  /**
   * Stays null until something assigns it; nothing in this class does, so getAuthorViewModel
   * returns null until another class, such as a subclass, stores a value.
   */
  protected AuthorViewModel mAuthorViewModel;

  /**
   * Same rule as mAuthorViewModel: null until assigned outside this class, and read back unchanged
   * by getViewModel.
   */
  protected AdsViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it as the number of
   * observable local fields it tracks. The remaining parameters are the views and nested bindings
   * of the inflated layout, in the same order as the field assignments below.
   */
  protected ContentAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adDescription, TextView adInfo, TextView adTitle, RecyclerView attrList,
      LinearLayout authorBlock, BannerAdView bannerAd, FrameLayout bannerBlock,
      MaterialButton btnStatisticAction, MaterialButton btnTopDealsAction,
      AdDetailAction btnVirtualTour, LayoutBuyCarcheckBinding carCheckBuyBlock,
      DownloadCarcheckReportBinding carCheckReportBlock, CarCheckViewBinding carCheckView,
      FlexboxLayout categoriesBlock, ContentAdGeopointBinding cityContainer,
      ConstraintLayout content, ItemLoadingAdDetailsBinding contentLoadingBlock,
      Guideline endGuideline, RecyclerView feedRecyclerView, ComposeView galleryComposeView,
      Group groupLocation, Group groupStatistic, Group groupTopDeals, TextView hitCount,
      ImageView iconPlayVideo, SimpleDraweeView iconStatisticBackground,
      SimpleDraweeView iconTopDealsBackground, ImageView iconVinStatus,
      LayoutImeiBlockBinding imeiBlock, ImageView ivVideo, FlexboxLayout labelBlock,
      LayoutAdButtonsBinding layoutAdButtons, LayoutAdAuthorBinding layoutAuthor,
      LinearLayout llTranslateArea, ComposeView mapComposeView, NestedScrollView nestedScrollView,
      TextView newInStock, TextView newToOrder, ProgressBar pbLoadingDesc,
      LinearLayout pnlRecommendation, ConstraintLayout pnlVideo, Flow priceAdditionalBlock,
      TextView report, RecyclerView rvImages, RecyclerView rvRecommendation,
      Guideline startGuideline, Space statisticBottomSpace, TextView textCarReport,
      TextView textCredit, TextView textDelivery, TextView textFloorPlan,
      TextView textLocationTitle, TextView textOnlineViewing, TextView textPhoneVerified,
      TextView textPrice, TextView textPriceDescription, TextView textScammersAlert,
      TextView textSellerLabel, TextView textSquareMetersPrice, TextView textStartPrice,
      TextView textStatisticDescription, TextView textStatisticTitle,
      TextView textTopDealsDescription, TextView textTopDealsTitle, TextView textVerified,
      TextView textVinStatusDescription, TextView textVinStatusTitle, TextView textVirtualTour,
      Space topDealsBottomSpace, TextView tvAllAuthorsAds, TextView tvShowOrigin,
      PlayerView videoPlayer, FrameLayout viewBannerPreLoader, View viewCityDivider,
      View viewInfoDivider, View viewRecommendationDivider, View viewReportDivider,
      View viewUserInfoDivider, ShapeableImageView vinStatusBackground, Group vinStatusGroup,
      ProgressBar youtubeProgress) {
    // Java requires the superclass constructor to run first, so the base binding is set up around
    // _root before any field of this class is written.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and is assigned exactly once here, so these references never change for
    // the life of the binding.
    this.adDescription = adDescription;
    this.adInfo = adInfo;
    this.adTitle = adTitle;
    this.attrList = attrList;
    this.authorBlock = authorBlock;
    this.bannerAd = bannerAd;
    this.bannerBlock = bannerBlock;
    this.btnStatisticAction = btnStatisticAction;
    this.btnTopDealsAction = btnTopDealsAction;
    this.btnVirtualTour = btnVirtualTour;
    this.carCheckBuyBlock = carCheckBuyBlock;
    this.carCheckReportBlock = carCheckReportBlock;
    this.carCheckView = carCheckView;
    this.categoriesBlock = categoriesBlock;
    this.cityContainer = cityContainer;
    this.content = content;
    this.contentLoadingBlock = contentLoadingBlock;
    this.endGuideline = endGuideline;
    this.feedRecyclerView = feedRecyclerView;
    this.galleryComposeView = galleryComposeView;
    this.groupLocation = groupLocation;
    this.groupStatistic = groupStatistic;
    this.groupTopDeals = groupTopDeals;
    this.hitCount = hitCount;
    this.iconPlayVideo = iconPlayVideo;
    this.iconStatisticBackground = iconStatisticBackground;
    this.iconTopDealsBackground = iconTopDealsBackground;
    this.iconVinStatus = iconVinStatus;
    this.imeiBlock = imeiBlock;
    this.ivVideo = ivVideo;
    this.labelBlock = labelBlock;
    this.layoutAdButtons = layoutAdButtons;
    this.layoutAuthor = layoutAuthor;
    this.llTranslateArea = llTranslateArea;
    this.mapComposeView = mapComposeView;
    this.nestedScrollView = nestedScrollView;
    this.newInStock = newInStock;
    this.newToOrder = newToOrder;
    this.pbLoadingDesc = pbLoadingDesc;
    this.pnlRecommendation = pnlRecommendation;
    this.pnlVideo = pnlVideo;
    this.priceAdditionalBlock = priceAdditionalBlock;
    this.report = report;
    this.rvImages = rvImages;
    this.rvRecommendation = rvRecommendation;
    this.startGuideline = startGuideline;
    this.statisticBottomSpace = statisticBottomSpace;
    this.textCarReport = textCarReport;
    this.textCredit = textCredit;
    this.textDelivery = textDelivery;
    this.textFloorPlan = textFloorPlan;
    this.textLocationTitle = textLocationTitle;
    this.textOnlineViewing = textOnlineViewing;
    this.textPhoneVerified = textPhoneVerified;
    this.textPrice = textPrice;
    this.textPriceDescription = textPriceDescription;
    this.textScammersAlert = textScammersAlert;
    this.textSellerLabel = textSellerLabel;
    this.textSquareMetersPrice = textSquareMetersPrice;
    this.textStartPrice = textStartPrice;
    this.textStatisticDescription = textStatisticDescription;
    this.textStatisticTitle = textStatisticTitle;
    this.textTopDealsDescription = textTopDealsDescription;
    this.textTopDealsTitle = textTopDealsTitle;
    this.textVerified = textVerified;
    this.textVinStatusDescription = textVinStatusDescription;
    this.textVinStatusTitle = textVinStatusTitle;
    this.textVirtualTour = textVirtualTour;
    this.topDealsBottomSpace = topDealsBottomSpace;
    this.tvAllAuthorsAds = tvAllAuthorsAds;
    this.tvShowOrigin = tvShowOrigin;
    this.videoPlayer = videoPlayer;
    this.viewBannerPreLoader = viewBannerPreLoader;
    this.viewCityDivider = viewCityDivider;
    this.viewInfoDivider = viewInfoDivider;
    this.viewRecommendationDivider = viewRecommendationDivider;
    this.viewReportDivider = viewReportDivider;
    this.viewUserInfoDivider = viewUserInfoDivider;
    this.vinStatusBackground = vinStatusBackground;
    this.vinStatusGroup = vinStatusGroup;
    this.youtubeProgress = youtubeProgress;
  }

  /**
   * Abstract; the body comes from a concrete subclass, and getAuthorViewModel only reports what
   * ends up in mAuthorViewModel.
   */
  public abstract void setAuthorViewModel(AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }

  /**
   * Abstract like setAuthorViewModel; getViewModel returns only what is in mViewModel, so a value
   * passed here shows up there only if the implementation stores it in that field.
   */
  public abstract void setViewModel(AdsViewModel viewModel);

  /**
   * Returns null before any value has been stored in mViewModel.
   */
  @Nullable
  public AdsViewModel getViewModel() {
    return mViewModel;
  }
}
