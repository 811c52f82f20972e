/*
 * Holds the integer ids that the data binding library uses for each bindable property and layout
 * variable, 169 in all, numbered 0 through 168 with no number shared. Each field is a static final
 * int with a constant value, so the compiler copies the number into every class that reads it.
 * Changing an id therefore requires recompiling those classes, or they keep the old value.
 */
package de.melledor.spo.hunting;

/**
 * Binding property ids of the app's layouts, as the mapper's InnerBrLookup names them: 0 is _all,
 * the variables follow in alphabetical order.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once, so a change notice sent with it refreshes every
   * binding expression rather than one.
   */
  public static final int _all = 0;

  /**
   * Ids 1 through 155 follow the alphabetical order of their names, from animalWeight to visible.
   */
  public static final int animalWeight = 1;

  public static final int appLanguage = 2;

  public static final int bindableValue = 3;

  public static final int bulletName = 4;

  public static final int buttonEnabled = 5;

  public static final int buttonIcon = 6;

  public static final int buttonText = 7;

  public static final int canAddNoGoAreas = 8;

  public static final int canAddPois = 9;

  public static final int canEditProfile = 10;

  public static final int cardButtonDrawable = 11;

  public static final int cardButtonText = 12;

  /**
   * checked and isChecked (61) are distinct properties with separate ids, so a binding on one is
   * not refreshed by a notice sent for the other; the same holds for selected (163) and isSelected
   * (84).
   */
  public static final int checked = 13;

  public static final int clicked = 14;

  public static final int color = 15;

  public static final int connectionState = 16;

  public static final int connectionStep = 17;

  public static final int constants = 18;

  public static final int contentText = 19;

  public static final int cpTypes = 20;

  public static final int currentPage = 21;

  public static final int currentValue = 22;

  public static final int defaultText = 23;

  public static final int description = 24;

  public static final int descriptionId = 25;

  public static final int descriptionMinMax = 26;

  public static final int deviceName = 27;

  public static final int displayedMaxValue = 28;

  public static final int displayedMinValue = 29;

  public static final int editDisabled = 30;

  public static final int editable = 31;

  public static final int errorHandler = 32;

  public static final int errorRes = 33;

  public static final int errorText = 34;

  public static final int eventHandler = 35;

  public static final int firmwareActualVersionText = 36;

  public static final int firmwareDownloadableText = 37;

  public static final int firmwareNewVersionText = 38;

  public static final int firmwareVersionText = 39;

  public static final int fractionalDigitsCount = 40;

  public static final int ftpConfiguration = 41;

  public static final int handler = 42;

  public static final int hasAlternativeLayout = 43;

  public static final int hasBatteryDataLoaded = 44;

  public static final int hasMediumMargin = 45;

  public static final int hasNoPhotos = 46;

  public static final int hasSettingsChanged = 47;

  public static final int header = 48;

  public static final int hideDivider = 49;

  public static final int hideSeparator = 50;

  public static final int huntingTypeContainerVisible = 51;

  public static final int imageId = 52;

  public static final int imageSrc = 53;

  public static final int imageUrl = 54;

  public static final int index = 55;

  public static final int initials = 56;

  public static final int integralDigitsCount = 57;

  /**
   * Names beginning with is sort together and so occupy one block, 58 through 89.
   */
  public static final int isActive = 58;

  public static final int isAfterUpdate = 59;

  public static final int isBluetoothConnected = 60;

  public static final int isChecked = 61;

  public static final int isChosen = 62;

  public static final int isClickable = 63;

  public static final int isConnected = 64;

  public static final int isDataPrivacyApproved = 65;

  public static final int isDemoMode = 66;

  public static final int isDemoVisible = 67;

  public static final int isDescVisible = 68;

  public static final int isDownloadingShareRes = 69;

  public static final int isEnabled = 70;

  public static final int isEulaApproved = 71;

  public static final int isFavoriteVisible = 72;

  public static final int isFloatValue = 73;

  public static final int isInEditMode = 74;

  public static final int isInitialConnectionStateVerified = 75;

  public static final int isLast = 76;

  public static final int isLastElement = 77;

  public static final int isLoadingVisible = 78;

  public static final int isNotEditable = 79;

  public static final int isNotGallery = 80;

  public static final int isNotShowDialogAgain = 81;

  public static final int isNow = 82;

  public static final int isOwnerVisible = 83;

  public static final int isSelected = 84;

  public static final int isSharedVisible = 85;

  public static final int isTablet = 86;

  public static final int isUpdateAvailable = 87;

  public static final int isUpdateDownloadable = 88;

  /**
   * isVisible, visibility (154) and visible (155) are three separate ids, and each needs its own
   * change notice.
   */
  public static final int isVisible = 89;

  public static final int language = 90;

  public static final int layersHandler = 91;

  public static final int leftText = 92;

  public static final int mapModeManager = 93;

  public static final int max = 94;

  public static final int maxValue = 95;

  public static final int measurement = 96;

  public static final int measurementSystem = 97;

  public static final int menuState = 98;

  public static final int message = 99;

  public static final int min = 100;

  public static final int model = 101;

  public static final int modelName = 102;

  public static final int navigator = 103;

  public static final int number = 104;

  public static final int onEditClick = 105;

  public static final int onRadioButtonClick = 106;

  public static final int onSeekbarChanged = 107;

  public static final int onSeekbarFinished = 108;

  public static final int onSelectorClicked = 109;

  public static final int onSwitchCheckChanged = 110;

  public static final int onSwitchClick = 111;

  public static final int pagesCount = 112;

  public static final int permissionHelper = 113;

  public static final int permissionListener = 114;

  public static final int pickerValue = 115;

  public static final int placementAndRecoveryVisible = 116;

  public static final int position = 117;

  /**
   * productNumber and productType (119) are likewise separate, as are the four firmware text ids,
   * 36 through 39.
   */
  public static final int productNumber = 118;

  public static final int productType = 119;

  public static final int progressState = 120;

  public static final int raw = 121;

  public static final int rightText = 122;

  public static final int router = 123;

  public static final int rowListener = 124;

  public static final int sectionDate = 125;

  public static final int sectionTitle = 126;

  public static final int selectAll = 127;

  public static final int selectedItemTitle = 128;

  public static final int shareButtonTextId = 129;

  public static final int shotDistance = 130;

  public static final int shotEscapeDistance = 131;

  public static final int shotTakenContainerVisible = 132;

  public static final int showBackground = 133;

  public static final int showIndicator = 134;

  public static final int showToolbar = 135;

  public static final int speciesContainerVisible = 136;

  public static final int startMode = 137;

  public static final int stepSize = 138;

  public static final int subtitle = 139;

  public static final int tabHandler = 140;

  public static final int text = 141;

  public static final int textId = 142;

  public static final int timestamp = 143;

  public static final int title = 144;

  public static final int type = 145;

  public static final int uiHandler = 146;

  public static final int unit = 147;

  public static final int units = 148;

  public static final int userAvatar = 149;

  public static final int validation = 150;

  public static final int value = 151;

  public static final int viewMode = 152;

  public static final int viewModel = 153;

  public static final int visibility = 154;

  public static final int visible = 155;

  /**
   * Ids 156 through 164 form a second alphabetical run, checkableItemViewModel through vm, which
   * begins again after the first run ended at visible.
   */
  public static final int checkableItemViewModel = 156;

  public static final int compactMode = 157;

  public static final int fragment = 158;

  public static final int info = 159;

  public static final int item = 160;

  public static final int name = 161;

  public static final int observableModel = 162;

  public static final int selected = 163;

  public static final int vm = 164;

  /**
   * Ids 165 through 168 form a third alphabetical run, failed through showDivider; 168 is the
   * highest id in the class.
   */
  public static final int failed = 165;

  public static final int loading = 166;

  public static final int pending = 167;

  public static final int showDivider = 168;
}
