/*
 * Holds int identifiers for string resources in this package. The numbers are only keys: the text
 * itself is looked up at runtime, for example through Resources.getString, so the same id can
 * return different text for different locales. Across the file the values rise in the same order
 * as the names.
 */
package com.syverix.postad;

public final class R$string {
  public static final int activity_edit_crop_action = 2132017199;

  public static final int activity_edit_photo = 2132017200;

  public static final int ad_video_camera_source = 2132017293;

  public static final int ad_video_gallery_source = 2132017294;

  public static final int ad_video_too_large_error = 2132017296;

  public static final int addImageCamera = 2132017299;

  public static final int addImageDevice = 2132017300;

  public static final int addImageGallery = 2132017301;

  public static final int addPhoto = 2132017302;

  public static final int btn_apply = 2132017383;

  public static final int camera_rationale_dialog_desc = 2132017407;

  public static final int camera_rationale_dialog_title = 2132017408;

  public static final int common_error_btn = 2132017494;

  public static final int common_error_description = 2132017495;

  public static final int common_error_title = 2132017496;

  public static final int create_ad_pick_image_error = 2132017524;

  public static final int gallery_permission_rational_btn_text = 2132017739;

  public static final int loading = 2132017858;

  public static final int main_photo_label = 2132017955;

  /**
   * The four post_ad_exit_dialog entries share one prefix and have consecutive values in name
   * order: message, negative button, positive button, title.
   */
  public static final int post_ad_exit_dialog_message = 2132018305;

  public static final int post_ad_exit_dialog_negative_btn = 2132018306;

  public static final int post_ad_exit_dialog_positive_btn = 2132018307;

  public static final int post_ad_exit_dialog_title = 2132018308;
}
