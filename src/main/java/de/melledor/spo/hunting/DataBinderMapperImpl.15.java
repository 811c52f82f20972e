package de.melledor.spo.hunting;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Only the nested lookup table is defined here; none of DataBinderMapper's methods are overridden
 * in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Builds a table mapping binding IDs to binding variable names.
    public static class InnerBrLookup {
        static {
            // The capacity of 156 equals the entry count (ids 0 through 155), so the array never
            // has to grow while it is filled. Adding a name means raising this number too, or the
            // last put triggers a resize.
            SparseArray<String> sKeys = new SparseArray<String>(156);
            // Id 0 is "_all", the data binding id that stands for every property at once.
            // Property-changed notifications with this id mean "everything changed", so it must
            // stay at 0 and stay ahead of the real variable names.
            sKeys.put(0, "_all");
            // From here the names run in ascending alphabetical order and the ids are contiguous.
            // A new name inserted in sorted position shifts the id of every later name by one.
            // Keeping both rules means renumbering the rest of the table, not appending a gap-free
            // id at the end.
            sKeys.put(1, "animalWeight");
            // Each put comes with a key larger than any before it, so SparseArray's sorted storage
            // only appends and never shifts existing entries. A repeated key would silently
            // replace the earlier name rather than add a second one.
            sKeys.put(2, "appLanguage");
            sKeys.put(3, "bindableValue");
            sKeys.put(4, "bulletName");
            sKeys.put(5, "buttonEnabled");
            sKeys.put(6, "buttonIcon");
            sKeys.put(7, "buttonText");
            sKeys.put(8, "canAddNoGoAreas");
            sKeys.put(9, "canAddPois");
            sKeys.put(10, "canEditProfile");
            sKeys.put(11, "cardButtonDrawable");
            sKeys.put(12, "cardButtonText");
            sKeys.put(13, "checked");
            sKeys.put(14, "clicked");
            sKeys.put(15, "color");
            sKeys.put(16, "connectionState");
            sKeys.put(17, "connectionStep");
            sKeys.put(18, "constants");
            sKeys.put(19, "contentText");
            sKeys.put(20, "cpTypes");
            sKeys.put(21, "currentPage");
            sKeys.put(22, "currentValue");
            sKeys.put(23, "defaultText");
            sKeys.put(24, "description");
            sKeys.put(25, "descriptionId");
            sKeys.put(26, "descriptionMinMax");
            sKeys.put(27, "deviceName");
            sKeys.put(28, "displayedMaxValue");
            sKeys.put(29, "displayedMinValue");
            sKeys.put(30, "editDisabled");
            sKeys.put(31, "editable");
            sKeys.put(32, "errorHandler");
            sKeys.put(33, "errorRes");
            sKeys.put(34, "errorText");
            sKeys.put(35, "eventHandler");
            sKeys.put(36, "firmwareActualVersionText");
            sKeys.put(37, "firmwareDownloadableText");
            sKeys.put(38, "firmwareNewVersionText");
            sKeys.put(39, "firmwareVersionText");
            sKeys.put(40, "fractionalDigitsCount");
            sKeys.put(41, "ftpConfiguration");
            sKeys.put(42, "handler");
            sKeys.put(43, "hasAlternativeLayout");
            sKeys.put(44, "hasBatteryDataLoaded");
            sKeys.put(45, "hasMediumMargin");
            sKeys.put(46, "hasNoPhotos");
            sKeys.put(47, "hasSettingsChanged");
            sKeys.put(48, "header");
            sKeys.put(49, "hideDivider");
            sKeys.put(50, "hideSeparator");
            sKeys.put(51, "huntingTypeContainerVisible");
            sKeys.put(52, "imageId");
            sKeys.put(53, "imageSrc");
            sKeys.put(54, "imageUrl");
            sKeys.put(55, "index");
            sKeys.put(56, "initials");
            sKeys.put(57, "integralDigitsCount");
            sKeys.put(58, "isActive");
            sKeys.put(59, "isAfterUpdate");
            sKeys.put(60, "isBluetoothConnected");
            sKeys.put(61, "isChecked");
            sKeys.put(62, "isChosen");
            sKeys.put(63, "isClickable");
            sKeys.put(64, "isConnected");
            sKeys.put(65, "isDataPrivacyApproved");
            sKeys.put(66, "isDemoMode");
            sKeys.put(67, "isDemoVisible");
            sKeys.put(68, "isDescVisible");
            sKeys.put(69, "isDownloadingShareRes");
            sKeys.put(70, "isEnabled");
            sKeys.put(71, "isEulaApproved");
            sKeys.put(72, "isFavoriteVisible");
            sKeys.put(73, "isFloatValue");
            sKeys.put(74, "isInEditMode");
            sKeys.put(75, "isInitialConnectionStateVerified");
            sKeys.put(76, "isLast");
            sKeys.put(77, "isLastElement");
            sKeys.put(78, "isLoadingVisible");
            sKeys.put(79, "isNotEditable");
            sKeys.put(80, "isNotGallery");
            sKeys.put(81, "isNotShowDialogAgain");
            sKeys.put(82, "isNow");
            sKeys.put(83, "isOwnerVisible");
            sKeys.put(84, "isSelected");
            sKeys.put(85, "isSharedVisible");
            sKeys.put(86, "isTablet");
            sKeys.put(87, "isUpdateAvailable");
            sKeys.put(88, "isUpdateDownloadable");
            sKeys.put(89, "isVisible");
            sKeys.put(90, "language");
            sKeys.put(91, "layersHandler");
            sKeys.put(92, "leftText");
            sKeys.put(93, "mapModeManager");
            sKeys.put(94, "max");
            sKeys.put(95, "maxValue");
            sKeys.put(96, "measurement");
            sKeys.put(97, "measurementSystem");
            sKeys.put(98, "menuState");
            sKeys.put(99, "message");
            sKeys.put(100, "min");
            sKeys.put(101, "model");
            sKeys.put(102, "modelName");
            sKeys.put(103, "navigator");
            sKeys.put(104, "number");
            sKeys.put(105, "onEditClick");
            sKeys.put(106, "onRadioButtonClick");
            sKeys.put(107, "onSeekbarChanged");
            sKeys.put(108, "onSeekbarFinished");
            sKeys.put(109, "onSelectorClicked");
            sKeys.put(110, "onSwitchCheckChanged");
            sKeys.put(111, "onSwitchClick");
            sKeys.put(112, "pagesCount");
            sKeys.put(113, "permissionHelper");
            sKeys.put(114, "permissionListener");
            sKeys.put(115, "pickerValue");
            sKeys.put(116, "placementAndRecoveryVisible");
            sKeys.put(117, "position");
            sKeys.put(118, "productNumber");
            sKeys.put(119, "productType");
            sKeys.put(120, "progressState");
            sKeys.put(121, "raw");
            sKeys.put(122, "rightText");
            sKeys.put(123, "router");
            sKeys.put(124, "rowListener");
            sKeys.put(125, "sectionDate");
            sKeys.put(126, "sectionTitle");
            sKeys.put(127, "selectAll");
            sKeys.put(128, "selectedItemTitle");
            sKeys.put(129, "shareButtonTextId");
            sKeys.put(130, "shotDistance");
            sKeys.put(131, "shotEscapeDistance");
            sKeys.put(132, "shotTakenContainerVisible");
            sKeys.put(133, "showBackground");
            sKeys.put(134, "showIndicator");
            sKeys.put(135, "showToolbar");
            sKeys.put(136, "speciesContainerVisible");
            sKeys.put(137, "startMode");
            sKeys.put(138, "stepSize");
            sKeys.put(139, "subtitle");
            sKeys.put(140, "tabHandler");
            sKeys.put(141, "text");
            sKeys.put(142, "textId");
            sKeys.put(143, "timestamp");
            sKeys.put(144, "title");
            sKeys.put(145, "type");
            sKeys.put(146, "uiHandler");
            sKeys.put(147, "unit");
            sKeys.put(148, "units");
            sKeys.put(149, "userAvatar");
            sKeys.put(150, "validation");
            sKeys.put(151, "value");
            sKeys.put(152, "viewMode");
            sKeys.put(153, "viewModel");
            sKeys.put(154, "visibility");
            // The last id, 155, is one less than the capacity given above. Any entry added after
            // it must keep that relation.
            sKeys.put(155, "visible");
        }
    }

}
