/*
 * Holds fixed integer resource IDs for strings: a submit action label, content descriptions and
 * error messages, resolved to text through Android resources.
 */
package com.syverix.advert.review;

public final class R$string {
  public static final int action_submit_review = 2132017194;

  public static final int cd_close = 2132017439;

  public static final int cd_photo = 2132017440;

  public static final int cd_rating = 2132017441;

  public static final int cd_success = 2132017442;

  public static final int error_already_reviewed = 2132017608;

  public static final int error_failed_to_load = 2132017611;

  public static final int error_general = 2132017612;

  public static final int error_network = 2132017617;

  public static final int error_not_found = 2132017618;

  public static final int error_unauthorized = 2132017620;
}
