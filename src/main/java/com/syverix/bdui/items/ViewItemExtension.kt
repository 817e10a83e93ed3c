package com.syverix.bdui.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.DialogPayload
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.VideoWidgetInfo
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.BottomControlType
import com.syverix.bdui.items.domain.controls.DisableOperator
import com.syverix.bdui.items.domain.controls.DisabledIf
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemActionRow
import com.syverix.bdui.items.domain.items.ItemBulletList
import com.syverix.bdui.items.domain.items.ItemButton
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemHelpText
import com.syverix.bdui.items.domain.items.ItemHintBlock
import com.syverix.bdui.items.domain.items.ItemMediaGallery
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemSeparator
import com.syverix.bdui.items.domain.items.ItemSubtitle
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemTitle
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemSystemNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.bdui.items.domain.notifications.Transition
import com.syverix.bdui.items.remote.DialogInfoRemote
import com.syverix.bdui.items.remote.DialogPayloadRemote
import com.syverix.bdui.items.remote.OptionRemote
import com.syverix.bdui.items.remote.PriceAttributeRemote
import com.syverix.bdui.items.remote.StepInfoRemote
import com.syverix.bdui.items.remote.VideoWidgetInfoRemote
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote
import com.syverix.bdui.items.remote.controls.ActionBarRemote
import com.syverix.bdui.items.remote.controls.BottomControlRemote
import com.syverix.bdui.items.remote.controls.DisabledIfRemote
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote
import com.syverix.bdui.items.remote.howtocontact.ItemContactOptionRemote
import com.syverix.bdui.items.remote.howtocontact.ItemHowToContactRemote
import com.syverix.bdui.items.remote.items.ItemActionRowRemote
import com.syverix.bdui.items.remote.items.ItemBulletListRemote
import com.syverix.bdui.items.remote.items.ItemButtonRemote
import com.syverix.bdui.items.remote.items.ItemCheckboxRemote
import com.syverix.bdui.items.remote.items.ItemHelpTextRemote
import com.syverix.bdui.items.remote.items.ItemHintBlockRemote
import com.syverix.bdui.items.remote.items.ItemMediaGalleryRemote
import com.syverix.bdui.items.remote.items.ItemNumberInputRemote
import com.syverix.bdui.items.remote.items.ItemPickerRemote
import com.syverix.bdui.items.remote.items.ItemPriceWithCurrencyRemote
import com.syverix.bdui.items.remote.items.ItemRadioRemote
import com.syverix.bdui.items.remote.items.ItemSeparatorRemote
import com.syverix.bdui.items.remote.items.ItemSubtitleRemote
import com.syverix.bdui.items.remote.items.ItemTextAreaRemote
import com.syverix.bdui.items.remote.items.ItemTextInputRemote
import com.syverix.bdui.items.remote.items.ItemTitleRemote
import com.syverix.bdui.items.remote.items.ItemToggleRemote
import com.syverix.bdui.items.remote.items.ItemVideoWidgetRemote
import com.syverix.bdui.items.remote.notifications.ItemGlobalNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemSystemNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemTopicRemote
import com.aldenex.core.extensions.orDefault

fun ItemSystemNotificationRemote.toDomain(): ItemSystemNotification = ItemSystemNotification(
    viewType = ViewType.getViewType(viewType),
    title = title,
    description = description,
    buttonText = buttonText,
)

fun ItemGlobalNotificationRemote.toDomain(): ItemGlobalNotification = ItemGlobalNotification(
    viewType = ViewType.getViewType(viewType),
    notificationType = notificationType,
    title = title,
    enable = enable,
)


fun ItemTitleRemote.toDomain(): ItemTitle = ItemTitle(
    viewType = ViewType.getViewType(viewType),
    title = title
)

fun ItemSubtitleRemote.toDomain(): ItemSubtitle = ItemSubtitle(
    viewType = ViewType.getViewType(viewType),
    subtitle = subtitle
)

/**
 * A missing `topicKey` becomes an empty string, and a missing `channels` list becomes an empty
 * list. Each channel is copied field by field into a `NotificationChannel`.
 */
fun ItemTopicRemote.toDomain(): ItemTopic = ItemTopic(
    viewType = ViewType.getViewType(viewType),
    topicId = topicId,
    title = title,
    subtitle = subtitle,
    topicKey = topicKey ?: "",
    description = description,
    transition = transition.let {
        // `let` on a nullable receiver always runs, so a `Transition` is always built. When the
        // remote transition is null, both its title and link are empty strings rather than the
        // transition itself being null.
        Transition(
            it?.title.orEmpty(),
            it?.link.orEmpty()
        )
    },
    channels = channels?.map {
        NotificationChannel(
            notificationType = it.notificationType,
            name = it.name,
            enable = it.enable
        )
    }.orEmpty(),
)

fun ItemSeparatorRemote.toDomain(): ItemSeparator = ItemSeparator(
    viewType = ViewType.getViewType(viewType),
)

fun ItemToggleRemote.toDomain(): ItemToggle = ItemToggle(
    ViewType.getViewType(viewType),
    name = name,
    key = key,
    value = value,
    valueKey = valueKey
)

fun ItemButtonRemote.toDomain(): ItemButton = ItemButton(
    viewType = ViewType.getViewType(viewType),
    key = key,
    value = value,
)

/**
 * Absent description and value become empty strings. Absent `hasIcon` and `hasNextAction` both
 * become `false`, so a picker shows no icon and no next action unless the server says otherwise.
 */
fun ItemPickerRemote.toDomain(): ItemPicker = ItemPicker(
    viewType = ViewType.getViewType(viewType),
    key = key,
    name = name,
    description = description.orEmpty(),
    valueKey = valueKey,
    value = value.orEmpty(),
    iconUrl = iconUrl,
    hasIcon = hasIcon ?: false,
    hasNextAction = hasNextAction ?: false
)

/**
 * `info` is mapped unconditionally, while `payload` stays null when absent, meaning no video has
 * been attached yet. `profileId` goes through the imported `orDefault` helper with no explicit
 * fallback argument.
 */
fun ItemVideoWidgetRemote.toDomain(): ItemVideoWidget = ItemVideoWidget(
    viewType = ViewType.getViewType(viewType),
    key = key,
    valueKey = valueKey,
    value = value,
    required = required,
    cloudinaryApiKey = cloudinaryApiKey.orEmpty(),
    profileId = profileId.orDefault(),
    info = info.toDomain(),
    payload = payload?.toDomain()
)

fun VideoWidgetInfoRemote.toDomain() = VideoWidgetInfo(
    title = title,
    description = description,
    addVideoLabel = addVideoLabel,
    uploadingVideoLabel = uploadingVideoLabel
)

/**
 * Empty strings replace a missing id or video URL, but `previewUrl` passes through unchanged and
 * may stay null.
 */
fun VideoWidgetPayloadRemote.toDomain() = VideoWidgetPayload(
    id = id.orEmpty(),
    videoUrl = videoUrl.orEmpty(),
    previewUrl = previewUrl
)


/**
 * The remote `contactTypes` list becomes `contactOptions`, with every entry converted by the
 * `ItemContactOptionRemote` mapper below.
 */
fun ItemHowToContactRemote.toDomain(): ItemHowToContact = ItemHowToContact(
    viewType = ViewType.getViewType(viewType),
    key = key,
    label = label,
    contactOptions = contactTypes.map { it.toDomain() }
)

/**
 * Nested `options` reuse the `OptionRemote` mapper. A null list becomes an empty one, so callers
 * can iterate without a null check.
 */
fun ItemContactOptionRemote.toDomain(): ItemContactOption =
    ItemContactOption(
        contactType = contactType,
        title = title,
        description = description,
        valueKey = valueKey,
        isSelected = isSelected,
        isEnabled = isEnabled,
        value = value,
        isRequiresInput = isRequiresInput,
        options = options?.map { it.toDomain() }.orEmpty()
    )

fun ItemRadioRemote.toDomain(): ItemRadio = ItemRadio(
    viewType = ViewType.getViewType(viewType),
    key = key,
    name = name,
    valueKey = valueKey,
    value = value.orEmpty()
)

/**
 * `isEnable` defaults to `true` when absent, so a text area is editable unless the server disables
 * it. `dialog` and `stepInfo` stay null when missing, and `values` falls back to an empty list of
 * mapped options.
 */
fun ItemTextAreaRemote.toDomain(): ItemTextArea = ItemTextArea(
    viewType = ViewType.getViewType(viewType),
    key = key,
    valueKey = valueKey.orEmpty(),
    placeholder = placeholder,
    value = value.orEmpty(),
    values = values?.map { it.toDomain() }.orEmpty(),
    required = required,
    isEnable = isEnable ?: true,
    dialog = dialog?.toDomain(),
    stepInfo = stepInfo?.toDomain(),
    hasNextAction = hasNextAction ?: false
)

/**
 * `formatter` and `dialogInfo` are mapped without null checks, unlike the optional `attributes`
 * list. Missing currency id and placeholder become empty strings.
 */
fun ItemPriceWithCurrencyRemote.toDomain(): ItemPriceWithCurrency =
    ItemPriceWithCurrency(
        viewType = ViewType.getViewType(viewType),
        key = key,
        currencyId = currencyId.orEmpty(),
        currencyKey = currencyKey,
        placeholder = placeholder.orEmpty(),
        valueKey = valueKey,
        value = value,
        required = required,
        isFocusedByDefault = isFocusedByDefault,
        formatter = formatter.toDomain(),
        dialogInfo = dialogInfo.toDomain(),
        attributes = attributes?.map { it.toDomain() }.orEmpty()
    )

fun PriceAttributeRemote.toDomain(): PriceAttribute = PriceAttribute(
    key = key,
    valueKey = valueKey,
    name = name,
    value = value
)

/**
 * `isFocusedByDefault` is passed through as received here, whereas the text input mapper below
 * turns null into `false`.
 */
fun ItemNumberInputRemote.toDomain(): ItemNumberInput = ItemNumberInput(
    viewType = ViewType.getViewType(viewType),
    key = key,
    placeholder = placeholder,
    valueKey = valueKey,
    value = value.orEmpty(),
    required = required,
    isFocusedByDefault = isFocusedByDefault,
    formatter = formatter.toDomain()
)

/**
 * A missing `isFocusedByDefault` becomes `false`, and a missing value becomes an empty string. The
 * formatter is always mapped.
 */
fun ItemTextInputRemote.toDomain(): ItemTextInput = ItemTextInput(
    viewType = ViewType.getViewType(viewType),
    key = key,
    placeholder = placeholder,
    valueKey = valueKey,
    value = value.orEmpty(),
    required = required,
    isFocusedByDefault = isFocusedByDefault ?: false,
    formatter = formatter.toDomain()
)

/**
 * A null checkbox value reads as unchecked (`false`).
 */
fun ItemCheckboxRemote.toDomain(): ItemCheckbox = ItemCheckbox(
    viewType = ViewType.getViewType(viewType),
    key = key,
    valueKey = valueKey,
    name = name,
    value = value ?: false
)

/**
 * The raw `type` is resolved through `DialogType.getType`, and the payload is always mapped, so
 * its nested lists end up non-null.
 */
fun DialogInfoRemote.toDomain(): DialogInfo = DialogInfo(
    type = DialogType.getType(type),
    title = title,
    currencyId = currencyId,
    currencyKey = currencyKey,
    payload = payload.toDomain()
)

/**
 * Unlike the dialog itself, the payload's `formatter` is optional and stays null when absent.
 * Options and price attributes fall back to empty lists.
 */
fun DialogPayloadRemote.toDomain(): DialogPayload = DialogPayload(
    formatter = formatter?.toDomain(),
    options = options?.map { it.toDomain() }.orEmpty(),
    priceAttributes = priceAttributes?.map { it.toDomain() }.orEmpty()
)

/**
 * The remote `value` field becomes the domain `key`, and both id and key default to empty strings
 * when missing.
 */
fun OptionRemote.toDomain(): Option = Option(
    id = id.orEmpty(),
    key = value.orEmpty(),
    label = label
)

/**
 * Null-tolerant flags are normalised. `thousandSeparator == true` and `digitsOnly == true` turn
 * both `null` and `false` into `false`, and a missing `minLines` becomes `1`. `maxLines` and
 * `maxLength` may stay null.
 */
fun InputFormatterRemote.toDomain(): InputFormatter = InputFormatter(
    keyboard = keyboard.orEmpty(),
    minLines = minLines ?: 1,
    thousandSeparator = thousandSeparator == true,
    digitsOnly = digitsOnly == true,
    maxLines = maxLines,
    suffix = suffix?.takeIf { it.isNotEmpty() },
    prefix = prefix?.takeIf { it.isNotEmpty() },
    maxLength = maxLength
)

fun ItemHelpTextRemote.toDomain(): ItemHelpText = ItemHelpText(
    viewType = ViewType.getViewType(viewType),
    text = text
)

fun ActionBarRemote.toDomain(): ActionBar = ActionBar(
    title = title
)

/**
 * Three raw values are resolved through lookups: the control type via `BottomControlType.getType`,
 * and the action via `BDUIAction.getAction`. The `disabledIf` condition stays null when the
 * control has no disabling rule.
 */
fun BottomControlRemote.toDomain(): BottomControl = BottomControl(
    type = BottomControlType.getType(type),
    title = title,
    action = BDUIAction.getAction(action),
    disabledIf = this.disabledIf?.toDomain()
)

/**
 * Keeps the field name as given and resolves the raw operator through
 * `DisableOperator.getOperator`.
 */
fun DisabledIfRemote.toDomain(): DisabledIf = DisabledIf(
    field = field,
    operator = DisableOperator.getOperator(operator)
)

/**
 * `valueKey` is set to an empty string regardless of the remote data. `showAddPhotoTile` falls
 * back through `orDefault(true)`. Missing key, titles and images become empty, and `stepInfo` is
 * mapped without a null check.
 */
fun ItemMediaGalleryRemote.toDomain(): ItemMediaGallery = ItemMediaGallery(
    viewType = ViewType.getViewType(viewType),
    key = key.orEmpty(),
    valueKey = "",
    showAddPhotoTile = showAddPhotoTile.orDefault(true),
    maxVisiblePhotosCounter = maxVisiblePhotosCounter,
    addPhotoTitle = addPhotoTitle.orEmpty(),
    mainPhotoTitle = mainPhotoTitle.orEmpty(),
    images = images.orEmpty(),
    stepInfo = stepInfo.toDomain()
)

fun StepInfoRemote.toDomain(): StepInfo = StepInfo(
    nextStep = nextStep,
    nextStepType = nextStepType
)

/**
 * A missing `texts` list becomes empty, so the bullet list renders no rows instead of failing.
 */
fun ItemBulletListRemote.toDomain(): ItemBulletList = ItemBulletList(
    viewType = ViewType.getViewType(viewType),
    key = key,
    texts = texts.orEmpty()
)

/**
 * Absent `bulletTexts` becomes an empty list, while `title` passes through as received.
 */
fun ItemHintBlockRemote.toDomain(): ItemHintBlock = ItemHintBlock(
    viewType = ViewType.getViewType(viewType),
    key = key,
    title = title,
    bulletTexts = bulletTexts.orEmpty()
)

/**
 * Takes the row's actions already converted by the caller rather than mapping them here. Nulls are
 * dropped and order is kept, so `[a, null, b]` becomes `[a, b]`, and an all-null input yields an
 * empty row.
 */
fun ItemActionRowRemote.toDomain(actions: List<ViewTypeItem?>): ItemActionRow = ItemActionRow(
    viewType = ViewType.getViewType(viewType),
    key = key,
    actions = actions.filterNotNull()
)
