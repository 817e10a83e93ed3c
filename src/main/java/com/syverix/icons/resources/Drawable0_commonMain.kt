/*
 * Declares lazily built handles to drawable files packaged under
 * composeResources/com.syverix.icons.resources/drawable, for use with the Compose Multiplatform
 * resources library. Each private top-level value wraps one DrawableResource. Its id is the prefix
 * drawable: joined to the value's name, and its single ResourceItem points at the file of the same
 * name. Eight of these values are published through extension properties on Res.drawable whose
 * getters return the private value, so callers never build a DrawableResource themselves. No value
 * is created until it is first read, and nothing here reads a file; loading happens later,
 * wherever the returned resource is consumed.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

  /**
   * The by lazy delegate runs the block on the first read and caches the result, so every later
   * read returns that same DrawableResource instance. The default lazy mode locks during that
   * first run, so two threads reading at once still end up sharing one instance.
   */
  private val ic_account_circle: DrawableResource by 
      lazy { DrawableResource("drawable:ic_account_circle", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_account_circle.xml", -1, -1),
      )) }

  /**
   * A ResourceItem takes a qualifier set, a path, an offset and a size. The empty setOf() means
   * this drawable has one variant with no locale, theme or density qualifiers, so that single file
   * is the only candidate whatever the environment.
   */
  private val ic_account_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_account_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_account_fill.xml", -1, -1),
      )) }

  /**
   * The -1 offset and -1 size tell the library to read the whole file at the path rather than a
   * byte range inside a larger packed file. The same pair appears in every entry here.
   */
  private val ic_add: DrawableResource by 
      lazy { DrawableResource("drawable:ic_add", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_add.xml", -1, -1),
      )) }

  /**
   * The id and the path are kept in step with the property name. For ic_add_16 the id is
   * drawable:ic_add_16 and the path ends in drawable/ic_add_16.xml. Renaming one of the three
   * without the others would leave the handle pointing at an id or file that no longer matches.
   */
  private val ic_add_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_add_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_add_16.xml", -1, -1),
      )) }

  private val ic_add_circle_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_add_circle_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_add_circle_fill.xml", -1, -1),
      )) }

  private val ic_add_photo_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_add_photo_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_add_photo_fill.xml", -1, -1),
      )) }

  private val ic_add_round: DrawableResource by 
      lazy { DrawableResource("drawable:ic_add_round", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_add_round.xml", -1, -1),
      )) }

  /**
   * The trailing -1 sits on its own line only because of line length. The arguments are still
   * path, offset -1 and size -1, exactly as in the one-line entries.
   */
  private val ic_add_round_fill_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_add_round_fill_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_add_round_fill_32.xml", -1,
      -1),
      )) }

  private val ic_arrow_back_ios: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_back_ios", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_back_ios.xml", -1, -1),
      )) }

  private val ic_arrow_back_long: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_back_long", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_back_long.xml", -1, -1),
      )) }

  private val ic_arrow_back_short: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_back_short", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_back_short.xml", -1, -1),
      )) }

  /**
   * ic_arrow_clockwise_32 and ic_arrow_counter_clockwise_32 are separate values with separate ids,
   * so each builds and caches its own DrawableResource. Sharing a name prefix creates no link
   * between them.
   */
  private val ic_arrow_clockwise_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_clockwise_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_clockwise_32.xml", -1,
      -1),
      )) }

  private val ic_arrow_counter_clockwise_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_counter_clockwise_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_counter_clockwise_32.xml",
      -1, -1),
      )) }

  private val ic_arrow_forward_ios: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_forward_ios", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_forward_ios.xml", -1,
      -1),
      )) }

  private val ic_arrow_forward_long: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_forward_long", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_forward_long.xml", -1,
      -1),
      )) }

  private val ic_arrow_forward_short: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_forward_short", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_forward_short.xml", -1,
      -1),
      )) }

  private val ic_arrow_left_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_left_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_left_32.xml", -1, -1),
      )) }

  private val ic_arrow_right_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_right_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_right_32.xml", -1, -1),
      )) }

  private val ic_arrow_square_out_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_square_out_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_square_out_32.xml", -1,
      -1),
      )) }

  /**
   * The spelling of this name is carried unchanged into both the id and the file path. The handle
   * can only resolve if the packaged file is named exactly ic_arrow_uup_left_32.xml.
   */
  private val ic_arrow_uup_left_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_uup_left_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_uup_left_32.xml", -1,
      -1),
      )) }

  private val ic_arrow_uup_right_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrow_uup_right_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_uup_right_32.xml", -1,
      -1),
      )) }

  /**
   * ic_arrows_counter_clockwise_32 differs from ic_arrow_counter_clockwise_32 above by a single s,
   * yet each has its own id and file. Picking the wrong one is easy when editing references by
   * name.
   */
  private val ic_arrows_counter_clockwise_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_arrows_counter_clockwise_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_arrows_counter_clockwise_32.xml",
      -1, -1),
      )) }

  private val ic_at_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_at_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_at_16.xml", -1, -1),
      )) }

  private val ic_at_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_at_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_at_32.xml", -1, -1),
      )) }

  /**
   * Building this object records only the id and the path; no bytes of ic_baby_fill.xml are read
   * here. A missing file therefore goes unnoticed when the value is first read and only matters
   * once something tries to load the resource.
   */
  private val ic_baby_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_baby_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_baby_fill.xml", -1, -1),
      )) }

  private val ic_baby_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_baby_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_baby_fill_16.xml", -1, -1),
      )) }

  /**
   * ic_bell_ringing, its _16 and _32 forms and the two fill forms each point at their own XML
   * file. None is derived from another, so changing one file leaves the others as they are.
   */
  private val ic_bell_ringing: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bell_ringing", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing.xml", -1, -1),
      )) }

  private val ic_bell_ringing_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bell_ringing_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_16.xml", -1, -1),
      )) }

  private val ic_bell_ringing_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bell_ringing_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_32.xml", -1, -1),
      )) }

  private val ic_bell_ringing_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bell_ringing_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_fill.xml", -1,
      -1),
      )) }

  /**
   * The path strings are plain literals, not built from the property name, so a typo in one would
   * compile without complaint.
   */
  private val ic_bell_ringing_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bell_ringing_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_fill_16.xml",
      -1, -1),
      )) }

  private val ic_book: DrawableResource by 
      lazy { DrawableResource("drawable:ic_book", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_book.xml", -1, -1),
      )) }

  private val ic_book_open_text_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_book_open_text_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_book_open_text_32.xml", -1,
      -1),
      )) }

  private val ic_bookmark: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bookmark", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark.xml", -1, -1),
      )) }

  private val ic_bookmark_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bookmark_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark_fill.xml", -1, -1),
      )) }

  private val ic_bookmark_fill_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bookmark_fill_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark_fill_32.xml", -1,
      -1),
      )) }

  private val ic_bookmark_simple_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_bookmark_simple_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark_simple_32.xml", -1,
      -1),
      )) }

  /**
   * ic_broken_image_fill is one of the values published further down through Res.drawable, so its
   * id and path are part of what outside callers receive. ic_broken_image_fill_16 just below has
   * no accessor in this file.
   */
  private val ic_broken_image_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_broken_image_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_broken_image_fill.xml", -1,
      -1),
      )) }

  private val ic_broken_image_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_broken_image_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_broken_image_fill_16.xml",
      -1, -1),
      )) }

  /**
   * Digits inside a name, as in ic_cafe_02_fill, are simply part of the id and the file stem;
   * nothing here parses or interprets them.
   */
  private val ic_cafe_02_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cafe_02_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cafe_02_fill.xml", -1, -1),
      )) }

  private val ic_cafe_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cafe_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cafe_fill.xml", -1, -1),
      )) }

  private val ic_cafe_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cafe_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cafe_fill_16.xml", -1, -1),
      )) }

  private val ic_calendar: DrawableResource by 
      lazy { DrawableResource("drawable:ic_calendar", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar.xml", -1, -1),
      )) }

  private val ic_calendar_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_calendar_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_16.xml", -1, -1),
      )) }

  private val ic_calendar_dots_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_calendar_dots_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_dots_32.xml", -1,
      -1),
      )) }

  private val ic_calendar_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_calendar_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_fill.xml", -1, -1),
      )) }

  private val ic_calendar_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_calendar_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_fill_16.xml", -1,
      -1),
      )) }

  private val ic_call: DrawableResource by 
      lazy { DrawableResource("drawable:ic_call", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_call.xml", -1, -1),
      )) }

  /**
   * ic_call_fill1_16 and ic_call_fill_16 are separate entries whose names differ by one character.
   * Each id maps to its own file, so each file has to be present in the drawable folder for its
   * handle to load.
   */
  private val ic_call_fill1_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_call_fill1_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_call_fill1_16.xml", -1, -1),
      )) }

  private val ic_call_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_call_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_call_fill_16.xml", -1, -1),
      )) }

  /**
   * Because these values are private at top level, Kotlin limits them to this file. ic_cancel, and
   * any other entry without a matching Res.drawable extension below, cannot be read from elsewhere
   * through this file.
   */
  private val ic_cancel: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cancel", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cancel.xml", -1, -1),
      )) }

  private val ic_cancel_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cancel_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cancel_fill.xml", -1, -1),
      )) }

  private val ic_cancel_fill_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cancel_fill_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cancel_fill_32.xml", -1,
      -1),
      )) }

  /**
   * Each set built here holds exactly one ResourceItem, so when the resource is resolved there is
   * a single candidate. A qualified variant would be another item in this same set.
   */
  private val ic_cards_star: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cards_star", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star.xml", -1, -1),
      )) }

  private val ic_cards_star_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cards_star_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star_16.xml", -1, -1),
      )) }

  private val ic_cards_star_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cards_star_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star_fill.xml", -1, -1),
      )) }

  private val ic_cards_star_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_cards_star_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star_fill_16.xml", -1,
      -1),
      )) }

  /**
   * The comma after each ResourceItem call is a Kotlin trailing comma and adds no second element
   * to the set. The line breaks inside the call are cosmetic.
   */
  private val ic_caret_down_small_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_caret_down_small_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_down_small_32.xml", -1,
      -1),
      )) }

  private val ic_caret_left_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_caret_left_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_left_32.xml", -1, -1),
      )) }

  private val ic_caret_left_small_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_caret_left_small_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_left_small_32.xml", -1,
      -1),
      )) }

  private val ic_caret_right_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_caret_right_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_right_32.xml", -1, -1),
      )) }

  private val ic_caret_right_small_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_caret_right_small_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_right_small_32.xml",
      -1, -1),
      )) }

  private val ic_caret_up_small_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_caret_up_small_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_up_small_32.xml", -1,
      -1),
      )) }

  /**
   * ic_chat backs the published Res.drawable.ic_chat below. Reading that extension property is
   * what first runs this lazy block, and later reads reuse the cached object.
   */
  private val ic_chat: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat.xml", -1, -1),
      )) }

  private val ic_chat_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_16.xml", -1, -1),
      )) }

  private val ic_chat_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_32.xml", -1, -1),
      )) }

  private val ic_chat_circle: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat_circle", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_circle.xml", -1, -1),
      )) }

  private val ic_chat_circle_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat_circle_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_circle_32.xml", -1, -1),
      )) }

  private val ic_chat_circle_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat_circle_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_circle_fill.xml", -1,
      -1),
      )) }

  private val ic_chat_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_fill.xml", -1, -1),
      )) }

  private val ic_chat_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chat_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_fill_16.xml", -1, -1),
      )) }

  private val ic_chats: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chats", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chats.xml", -1, -1),
      )) }

  private val ic_chats_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chats_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chats_32.xml", -1, -1),
      )) }

  /**
   * ic_check, ic_check_16 and ic_check_32 are three unrelated lookups as far as this code is
   * concerned. Each id and path is matched as a whole string, with no size or variant logic
   * linking them.
   */
  private val ic_check: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check.xml", -1, -1),
      )) }

  private val ic_check_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_16.xml", -1, -1),
      )) }

  private val ic_check_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_32.xml", -1, -1),
      )) }

  private val ic_check_circle: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_circle", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle.xml", -1, -1),
      )) }

  private val ic_check_circle_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_circle_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_16.xml", -1,
      -1),
      )) }

  private val ic_check_circle_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_circle_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_32.xml", -1,
      -1),
      )) }

  private val ic_check_circle_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_circle_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_fill.xml", -1,
      -1),
      )) }

  private val ic_check_circle_fill_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_circle_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_fill_16.xml",
      -1, -1),
      )) }

  private val ic_check_circle_fill_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_circle_fill_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_fill_32.xml",
      -1, -1),
      )) }

  private val ic_check_fill_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_check_fill_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_check_fill_32.xml", -1, -1),
      )) }

  private val ic_checks_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_checks_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_checks_32.xml", -1, -1),
      )) }

  /**
   * ic_chevron_left has no published accessor here, while ic_chevron_right does. Exposing it means
   * copying the extension pattern at the end of this file, including the fully qualified getter.
   */
  private val ic_chevron_left: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chevron_left", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_left.xml", -1, -1),
      )) }

  private val ic_chevron_left_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chevron_left_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_left_16.xml", -1,
      -1),
      )) }

  private val ic_chevron_right: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chevron_right", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_right.xml", -1, -1),
      )) }

  private val ic_chevron_right_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_chevron_right_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_right_16.xml", -1,
      -1),
      )) }

  private val ic_circle_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_circle_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_circle_32.xml", -1, -1),
      )) }

  private val ic_circle_notch_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_circle_notch_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_circle_notch_32.xml", -1,
      -1),
      )) }

  private val ic_clock: DrawableResource by 
      lazy { DrawableResource("drawable:ic_clock", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_clock.xml", -1, -1),
      )) }

  /**
   * This path is the longest literal in the file, and the break comes after the string, between
   * arguments. The string itself is unbroken.
   */
  private val ic_clock_counter_clockwise_32: DrawableResource by 
      lazy { DrawableResource("drawable:ic_clock_counter_clockwise_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_clock_counter_clockwise_32.xml",
      -1, -1),
      )) }

  private val ic_clock_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_clock_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_clock_fill.xml", -1, -1),
      )) }

  private val ic_close: DrawableResource by 
      lazy { DrawableResource("drawable:ic_close", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_close.xml", -1, -1),
      )) }

  private val ic_close_16: DrawableResource by 
      lazy { DrawableResource("drawable:ic_close_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_close_16.xml", -1, -1),
      )) }

  private val ic_copy: DrawableResource by 
      lazy { DrawableResource("drawable:ic_copy", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_copy.xml", -1, -1),
      )) }

  private val ic_copy_fill: DrawableResource by 
      lazy { DrawableResource("drawable:ic_copy_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_copy_fill.xml", -1, -1),
      )) }

  private val ic_copy_simple: DrawableResource by 
      lazy { DrawableResource("drawable:ic_copy_simple", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_copy_simple.xml", -1, -1),
      )) }

  /**
   * ic_credit is read through Res.drawable.ic_credit below and points at an XML file, unlike
   * ic_credit_error, which follows.
   */
  private val ic_credit: DrawableResource by 
      lazy { DrawableResource("drawable:ic_credit", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_credit.xml", -1, -1),
      )) }

  /**
   * Unlike every other entry, this one points at a .png file rather than an .xml file, so whatever
   * loads it receives a raster image. The id still drops the file extension, just as the XML
   * entries do.
   */
  private val ic_credit_error: DrawableResource by 
      lazy { DrawableResource("drawable:ic_credit_error", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_credit_error.png", -1, -1),
      )) }

/**
 * Each published accessor is an extension property on Res.drawable with only a getter and no
 * backing field, so it stores nothing and returns the private lazy value on each read. The name is
 * fully qualified so the getter unambiguously names the private top-level value rather than the
 * extension property that shares its name.
 */
public val Res.drawable.ic_broken_image_fill: DrawableResource
  get() = com.syverix.icons.resources.ic_broken_image_fill

/**
 * Reading Res.drawable.ic_call goes through this getter to the private ic_call value. The first
 * read anywhere builds its DrawableResource, and every read after that returns the cached one.
 */
public val Res.drawable.ic_call: DrawableResource
  get() = com.syverix.icons.resources.ic_call

/**
 * These public accessors reveal only the DrawableResource type. The private value, its lazy
 * delegate and the literal path stay hidden, so the path can change here without touching callers.
 */
public val Res.drawable.ic_chat: DrawableResource
  get() = com.syverix.icons.resources.ic_chat

/**
 * ic_check_fill_32 is published, while ic_check_32, ic_check_circle_32 and ic_check_circle_fill_32
 * are not. The exposed set is exactly the names that have an extension here, however closely other
 * names resemble them.
 */
public val Res.drawable.ic_check_fill_32: DrawableResource
  get() = com.syverix.icons.resources.ic_check_fill_32

public val Res.drawable.ic_chevron_right: DrawableResource
  get() = com.syverix.icons.resources.ic_chevron_right

/**
 * Res.drawable.ic_credit and Res.drawable.ic_credit_error are independent handles. One resolving
 * to an XML file and the other to a PNG changes nothing about how these getters work.
 */
public val Res.drawable.ic_credit: DrawableResource
  get() = com.syverix.icons.resources.ic_credit

public val Res.drawable.ic_credit_error: DrawableResource
  get() = com.syverix.icons.resources.ic_credit_error

  /**
   * This value is declared after the accessors above, but that placement has no effect. The lazy
   * block runs only on the first read, and the accessor just below refers to the value by name
   * wherever it sits in the file.
   */
  private val ic_co_hybrid_logo: DrawableResource by 
      lazy { DrawableResource("drawable:ic_co_hybrid_logo", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_co_hybrid_logo.xml", -1, -1),
      )) }

/**
 * This is the last of the eight published accessors. Like the others, once the lazy block has run
 * it returns the same cached DrawableResource on every read.
 */
public val Res.drawable.ic_co_hybrid_logo: DrawableResource
  get() = com.syverix.icons.resources.ic_co_hybrid_logo
