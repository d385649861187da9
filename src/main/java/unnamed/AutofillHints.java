/*
 * Builds a fixed set of autofill hint values once, during class initialization. A singleton
 * instance is created first. Then CropMath.create is called with each hint name string in turn,
 * from username through smsOTPCode. The results for password, emailAddress and phoneNumber are
 * published as static fields. Because every field is static final and assigned in that one static
 * block, other classes only see them after the block finishes, and the create calls run once per
 * class loader.
 */
package unnamed;

public final class AutofillHints {
  public static final AutofillHints INSTANCE;
  /**
   * Each of these three holds whatever CropMath.create returned for the string matching its field
   * name.
   */
  public static final AutofillType password;
  public static final AutofillType emailAddress;
  public static final AutofillType phoneNumber;

  static {
    AutofillHints hints = new AutofillHints();
    // INSTANCE is assigned before any hint value is created, so code reached from the create calls
    // below on the initializing thread already sees a non-null instance.
    INSTANCE = hints;

    // The calls run in the order listed. If any of them throws, class initialization fails, and
    // later uses of AutofillHints raise NoClassDefFoundError.
    final AutofillType username = CropMath.create("username");
    password = CropMath.create("password");
    emailAddress = CropMath.create("emailAddress");
    final AutofillType newUsername = CropMath.create("newUsername");
    final AutofillType newPassword = CropMath.create("newPassword");
    final AutofillType postalAddress = CropMath.create("postalAddress");
    final AutofillType postalCode = CropMath.create("postalCode");
    final AutofillType creditCardNumber = CropMath.create("creditCardNumber");
    final AutofillType creditCardSecurityCode = CropMath.create("creditCardSecurityCode");
    final AutofillType creditCardExpirationDate = CropMath.create("creditCardExpirationDate");
    final AutofillType creditCardExpirationMonth = CropMath.create("creditCardExpirationMonth");
    final AutofillType creditCardExpirationYear = CropMath.create("creditCardExpirationYear");
    final AutofillType creditCardExpirationDay = CropMath.create("creditCardExpirationDay");
    final AutofillType addressCountry = CropMath.create("addressCountry");
    final AutofillType addressRegion = CropMath.create("addressRegion");
    final AutofillType addressLocality = CropMath.create("addressLocality");
    final AutofillType streetAddress = CropMath.create("streetAddress");
    final AutofillType extendedAddress = CropMath.create("extendedAddress");
    final AutofillType extendedPostalCode = CropMath.create("extendedPostalCode");
    final AutofillType personName = CropMath.create("personName");
    final AutofillType personGivenName = CropMath.create("personGivenName");
    final AutofillType personFamilyName = CropMath.create("personFamilyName");
    final AutofillType personMiddleName = CropMath.create("personMiddleName");
    final AutofillType personMiddleInitial = CropMath.create("personMiddleInitial");
    final AutofillType personNamePrefix = CropMath.create("personNamePrefix");
    final AutofillType personNameSuffix = CropMath.create("personNameSuffix");
    phoneNumber = CropMath.create("phoneNumber");
    final AutofillType phoneNumberDevice = CropMath.create("phoneNumberDevice");
    final AutofillType phoneCountryCode = CropMath.create("phoneCountryCode");
    final AutofillType phoneNational = CropMath.create("phoneNational");
    final AutofillType gender = CropMath.create("gender");
    final AutofillType birthDateFull = CropMath.create("birthDateFull");
    final AutofillType birthDateDay = CropMath.create("birthDateDay");
    final AutofillType birthDateMonth = CropMath.create("birthDateMonth");
    final AutofillType birthDateYear = CropMath.create("birthDateYear");
    final AutofillType smsOTPCode = CropMath.create("smsOTPCode");
  }
}
