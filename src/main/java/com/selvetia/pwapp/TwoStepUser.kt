/*
 * Holds one user account record exchanged as JSON, covering identity, contact details, documents,
 * banking details, verification flags, session and game tokens, notification choices and display
 * settings. Each Kotlin property is bound by Gson's SerializedName annotation to a PascalCase JSON
 * key, so the Kotlin names can change freely while the JSON keys cannot. The class has no logic of
 * its own. Its behaviour is the data-class equals, hashCode, copy, toString and componentN
 * functions, all built over every constructor property. Because every property is a val, changing
 * any field means making a new instance, for example with copy(twoFactorAuthEnabled = true).
 */
package com.selvetia.pwapp

import com.google.gson.annotations.SerializedName

/**
 * The strings in the SerializedName annotations must match the JSON exactly, including case and
 * the spellings "SecurityQestionText" and "SportClinetId". Correcting one of those strings would
 * stop that field from being read. Types decide what Gson accepts. UserName, SessionId,
 * RegionState and the other Int fields need numeric JSON values, so a value such as "abc" makes
 * Gson throw a JsonSyntaxException. Numeric text such as "42" can still be read as a number.
 * Domains must be a JSON array of strings. Every property is non-null and has no default value.
 * Gson builds Kotlin classes that lack a no-argument constructor without running their
 * constructor. So a key that is missing, or set to null, leaves that property holding null despite
 * its declared type, and the error only shows up later when the property is used.
 */
data class TwoStepUser(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Email")
    val email: String,
    @SerializedName("IsEmailVerified")
    val isEmailVerified: Boolean,
    @SerializedName("CurrencyId")
    val currencyId: String,
    @SerializedName("UserName")
    val userName: Int,
    @SerializedName("Password")
    val password: String,
    @SerializedName("PartnerId")
    val partnerId: Int,
    @SerializedName("CountryId")
    val countryId: Int,
    @SerializedName("RegionId")
    val regionId: String,
    @SerializedName("Gender")
    val gender: Int,
    @SerializedName("BirthDate")
    val birthDate: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("MiddleName")
    val middleName: String,
    @SerializedName("DocumentNumber")
    val documentNumber: String,
    @SerializedName("DocumentType")
    val documentType: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("DocumentIssuedBy")
    val documentIssuedBy: String,
    @SerializedName("Address")
    val address: String,
    @SerializedName("MobileNumber")
    val mobileNumber: String,
    @SerializedName("IsMobileNumberVerified")
    val isMobileNumberVerified: Boolean,
    @SerializedName("LanguageId")
    val languageId: String,
    @SerializedName("PromoCode")
    val promoCode: String,
    @SerializedName("RegistrationIp")
    val registrationIp: String,
    @SerializedName("SecurityQuestionId")
    val securityQuestionId: String,
    @SerializedName("SecurityAnswer")
    val securityAnswer: String,
    @SerializedName("SessionId")
    val sessionId: Int,
    @SerializedName("CreationTime")
    val creationTime: String,
    @SerializedName("LastUpdateTime")
    val lastUpdateTime: String,
    @SerializedName("SecurityQestionText")
    val securityQestionText: String,
    @SerializedName("Token")
    val token: String,
    @SerializedName("EmailOrMobile")
    val emailOrMobile: String,
    @SerializedName("SendMail")
    val sendMail: Boolean,
    @SerializedName("SendSms")
    val sendSms: Boolean,
    @SerializedName("CallToPhone")
    val callToPhone: Boolean,
    @SerializedName("SendPromotions")
    val sendPromotions: Boolean,
    @SerializedName("InformedFrom")
    val informedFrom: String,
    @SerializedName("IsDocumentVerified")
    val isDocumentVerified: Boolean,
    @SerializedName("ZipCode")
    val zipCode: String,
    @SerializedName("Info")
    val info: String,
    @SerializedName("CategoryId")
    val categoryId: Int,
    @SerializedName("AgentType")
    val agentType: String,
    @SerializedName("CategoryName")
    val categoryName: String,
    @SerializedName("SportClinetId")
    val sportClinetId: Int,
    @SerializedName("SocialNetworkId")
    val socialNetworkId: Int,
    @SerializedName("IsOnFriendToFriend")
    val isOnFriendToFriend: Boolean,
    @SerializedName("LineId")
    val lineId: String,
    @SerializedName("PopupAfterLogin")
    val popupAfterLogin: String,
    @SerializedName("PopupSubject")
    val popupSubject: String,
    @SerializedName("IsPokerVisible")
    val isPokerVisible: Boolean,
    @SerializedName("ShebaNumber")
    val shebaNumber: String,
    @SerializedName("BankName")
    val bankName: String,
    @SerializedName("BankAccount")
    val bankAccount: String,
    @SerializedName("IdCard")
    val idCard: String,
    @SerializedName("CpfNumber")
    val cpfNumber: String,
    @SerializedName("IsApprovedAge")
    val isApprovedAge: Boolean,
    @SerializedName("AddressLine2")
    val addressLine2: String,
    @SerializedName("AddressLine3")
    val addressLine3: String,
    @SerializedName("RegionState")
    val regionState: Int,
    @SerializedName("DocumentTypeName")
    val documentTypeName: String,
    @SerializedName("PasswordChangeRequired")
    val passwordChangeRequired: Boolean,
    @SerializedName("ProvisionCode")
    val provisionCode: String,
    @SerializedName("OddDisplay")
    val oddDisplay: String,
    @SerializedName("MigratedClientId")
    val migratedClientId: String,
    @SerializedName("LastLoginDate")
    val lastLoginDate: String,
    @SerializedName("IsoCode2")
    val isoCode2: String,
    @SerializedName("Domains")
    val domains: List<String>,
    @SerializedName("PaymentCategoryId")
    val paymentCategoryId: String,
    @SerializedName("GameToken")
    val gameToken: String,
    @SerializedName("IsPlayerRegisteredInGGPoker")
    val isPlayerRegisteredInGGPoker: String,
    @SerializedName("UniqueId")
    val uniqueId: String,
    @SerializedName("ShowUniqueId")
    val showUniqueId: Boolean,
    @SerializedName("Patronymic")
    val patronymic: String,
    @SerializedName("IdentificationNumber")
    val identificationNumber: String,
    @SerializedName("ReferralId")
    val referralId: String,
    @SerializedName("AdditionalSettingsEnabled")
    val additionalSettingsEnabled: Boolean,
    @SerializedName("TwoFactorAuthEnabled")
    val twoFactorAuthEnabled: Boolean,
    @SerializedName("PaymentTag")
    val paymentTag: String,
    @SerializedName("LongTermToken")
    val longTermToken: String,
    @SerializedName("VerifiedInBetshop")
    val verifiedInBetshop: Boolean,
    @SerializedName("NeedVerificationKey")
    val needVerificationKey: Boolean
)
