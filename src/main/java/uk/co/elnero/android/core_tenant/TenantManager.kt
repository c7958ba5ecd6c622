/*
 * Maps the build flavour to tenant-specific behaviour. Each method asks FlavorsUtils which app
 * variant is running and turns the answer into one of these: a feature flag, a View visibility
 * constant, a string, a date formatter or a number. The class keeps no mutable state, and
 * appFlavourName is fixed at construction, so the methods need no call order. Screens ask this
 * class instead of checking flavours themselves, so adding a tenant means extending the checks
 * here.
 */
package uk.co.elnero.android.core_tenant

import android.content.Context
import android.view.View
import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

class TenantManager(context: Context) {
    val appFlavourName = BuildConfig.FLAVOR.toLowerCase(Locale.ROOT)

    /**
     * True for the Aviva, retail and ANWB variants. getSettingsEditAddressSectionVisibility is
     * derived from this, so editing the list also changes whether the settings address section
     * shows.
     */
    fun isAddressChangeAllowed(): Boolean {
        return FlavorsUtils.run {
            isAvivaAppVariant() || isRetailAppVariant() || isANWBAppVariant()
        }
    }

    /**
     * The same variants as isAddressChangeAllowed plus Hedge, so on Hedge the geofence position
     * can move while the address stays fixed.
     */
    fun isGeofencePositionChangeAllowed(): Boolean {
        return FlavorsUtils.run {
            isAvivaAppVariant() || isRetailAppVariant() || isANWBAppVariant() || isHedgeAppVariant()
        }
    }

    /**
     * Returns View.VISIBLE or View.GONE for passing straight to setVisibility. GONE removes the
     * section from layout instead of leaving an empty gap.
     */
    fun getSettingsEditAddressSectionVisibility(): Int {
        return if (isAddressChangeAllowed()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    fun isHelpAndFeedbackScreenAvailable(): Boolean {
        return FlavorsUtils.run {
            isAvivaAppVariant() || isRetailAppVariant() || isNeosConnectAppVariant()
        }
    }

    /**
     * Help articles also reach Hedge, which isHelpAndFeedbackScreenAvailable does not include.
     */
    fun isIntercomHelpArticlesAvailable(): Boolean {
        return FlavorsUtils.run {
            isAvivaAppVariant() || isRetailAppVariant() || isNeosConnectAppVariant() || isHedgeAppVariant()
        }
    }


    /**
     * Filters banner messages in three ordered steps. First, Hedge drops any message mentioning
     * alexa or hub. Next, ANWB drops any message not mentioning hub. Last, the insurance, Aviva,
     * retail and connect variants keep only INTERNET status. Text matching is case-insensitive
     * through a ROOT lowercase. Example: on ANWB, "Hub offline" lowers to "hub offline", passes
     * the second check, misses the final list and returns true. On Hedge, "Alexa linked" returns
     * false before snackBarStatus is looked at.
     */
    fun isStatusBannerMessageRelevant(message: String, snackBarStatus: SnackBarStatus): Boolean {
        if (FlavorsUtils.isHedgeAppVariant()) {
            if (message.toLowerCase(Locale.ROOT).contains("alexa") || message.toLowerCase(Locale.ROOT).contains("hub"))
                return false
        }

        if (FlavorsUtils.isANWBAppVariant()) {
            if (!message.toLowerCase(Locale.ROOT).contains("hub"))
                return false
        }

        // Flavours outside this list, such as Hedge and ANWB, accept any status once the text
        // filters above pass.
        return if (FlavorsUtils.run { isNeosInsuranceVariant() || isAvivaAppVariant() || isRetailAppVariant() || isNeosConnectAppVariant() }) {
            SnackBarStatus.INTERNET == snackBarStatus
        } else
            true
    }

    /**
     * Self-registration returns true only for retail, Aviva and ANWB.
     */
    fun isSelfRegisterAvailable(): Boolean {
        return FlavorsUtils.run {
            isRetailAppVariant()
                    || isAvivaAppVariant()
                    || isANWBAppVariant()

        }
    }

    fun isBoostFeatureAvailable(): Boolean {
        return FlavorsUtils.run {
            isRetailAppVariant()
                    || isNeosInsuranceVariant()
                    || isHedgeAppVariant()
                    || isNeosConnectAppVariant()
        }
    }


    /**
     * The shop is limited to retail and insurance, a narrower set than isBoostFeatureAvailable.
     */
    fun isShopAvailable(): Boolean {
        return FlavorsUtils.isRetailAppVariant() || FlavorsUtils.isNeosInsuranceVariant()
    }

    /**
     * The boost set without Hedge, so Hedge can use boost but is not shown subscription
     * management.
     */
    fun isManageBoostSubscriptionVisible(): Boolean {
        return FlavorsUtils.run {
            isRetailAppVariant()
                    || isNeosInsuranceVariant()
                    || isNeosConnectAppVariant()
        }
    }

    /**
     * Negated check: every flavour other than Hedge renders the section.
     */
    fun shouldAboutNeosSubscriptionBeRendered(): Boolean = !FlavorsUtils.isHedgeAppVariant()

    fun isAllHomeInfoEditable(): Boolean {
        return FlavorsUtils.run {
            isAvivaAppVariant()
                    || isRetailAppVariant()
                    || isHedgeAppVariant()
                    || isANWBAppVariant()
                    || isNeosConnectAppVariant()
        }
    }

    /**
     * Returns home name change capability.
     *
     */
    fun canUserEditHomeName(): Boolean {
        // Only Aviva and retail, while isAllHomeInfoEditable also covers Hedge, ANWB and the
        // connect variant.
        return FlavorsUtils.run {
            isAvivaAppVariant() || isRetailAppVariant()
        }
    }

    fun isUserInfoEditable(): Boolean {
        return FlavorsUtils.run {
            isAvivaAppVariant()
                    || isHedgeAppVariant()
                    || isRetailAppVariant()
                    || isNeosInsuranceVariant()
                    || isNeosConnectAppVariant()
                    || isANWBAppVariant()
        }
    }

    fun shouldAppDisplayTermsAndPolicyInfo(): Boolean {
        return FlavorsUtils.isHedgeAppVariant()
    }

    fun isSmokeAndCODetectionFeatureAvailable(): Boolean {
        // Relies on isHedgeProductionAppVariant rather than isHedgeAppVariant, unlike the other
        // Hedge checks in this class.
        return FlavorsUtils.isHedgeProductionAppVariant()
    }

    fun isErrorBannerAvailable(): Boolean {
        return FlavorsUtils.isRetailOrAvivaAppVariant()
                || FlavorsUtils.isNeosInsuranceVariant()
                || FlavorsUtils.isNeosConnectAppVariant()
    }

    /**
     * Hedge gets one fixed code and every other flavour gets the other.
     * getRoostInstallationEnvironmentCode below follows the same split.
     */
    fun getRoostInstallationCountryCode(): String {
        return if (FlavorsUtils.isHedgeAppVariant()) "21333" else "16967"
    }

    fun getRoostInstallationEnvironmentCode(): String {
        return if (FlavorsUtils.isHedgeAppVariant()) "0" else "1"
    }

    /**
     * Trustee notes and the contact input hint share one rule: hidden on Hedge, visible everywhere
     * else.
     */
    fun getTrusteeNotesVisibility(): Int {
        return if (FlavorsUtils.isHedgeAppVariant()) View.GONE else View.VISIBLE
    }

    fun getTrusteeContactInputHintVisibility(): Int {
        return if (FlavorsUtils.isHedgeAppVariant()) View.GONE else View.VISIBLE
    }

    /**
     * On Hedge, baseInformation is used as a format string with email as its single argument, so
     * "Link sent to %s" comes back with the email inserted. Other flavours return the text
     * untouched, leaving any placeholder unexpanded.
     */
    fun getResetPasswordConfirmationMessage(baseInformation: String, email: String): String {
        return if (FlavorsUtils.isHedgeAppVariant()) {
            return String.format(baseInformation, email)
        } else {
            baseInformation
        }
    }

    fun isAddTrusteeConformationScreenAvailable(): Boolean = FlavorsUtils.isHedgeAppVariant()


    /**
     * News is hidden on Hedge, ANWB, Aviva and the connect variant, and shown on the rest, such as
     * retail and insurance.
     */
    fun getSettingsNewsSectionVisibility(): Int {
        return FlavorsUtils.run {
            if (isHedgeAppVariant() || isANWBAppVariant() || isAvivaAppVariant() || isNeosConnectAppVariant()) View.GONE else View.VISIBLE
        }
    }

    fun getSettingsNeosBoostHeaderVisibility(): Int {
        return FlavorsUtils.run {
            if (isHedgeAppVariant()) {
                View.GONE
            } else
                View.VISIBLE
        }
    }

    fun shouldDisplayGarageSensorConfirmationScreen(): Boolean =
        FlavorsUtils.run { isHedgeAppVariant() }

    fun shouldAppDisplayFullUserNameOnToolbar(): Boolean {
        return FlavorsUtils.isHedgeAppVariant()
    }

    fun canInvitationAccessBeRevoked(): Boolean {
        return FlavorsUtils.run {
            isNeosInsuranceVariant()
                    || isRetailAppVariant()
                    || isNeosConnectAppVariant()
                    || isAvivaAppVariant()
                    || isANWBAppVariant()
        }
    }

    fun isLeakbotPhoneHelpAvailable(): Boolean {
        return FlavorsUtils.isRetailAppVariant()
    }

    fun shouldTrusteeInvitationBeAccepted(): Boolean = FlavorsUtils.isHedgeAppVariant()


    /**
     * Matches the variants that getTimeFormatter gives a 12-hour US pattern, so the two should
     * change together.
     */
    fun shouldAppUseUsTimeFormat(): Boolean {
        return FlavorsUtils.run { isHedgeAppVariant() || isNeosConnectAppVariant() }
    }


    /**
     * Whether the new camera firmware info is displayed.
     */
    fun shouldAppDisplayNewCameraFirmwareInfo(): Boolean {
        return FlavorsUtils.run {
            isAvivaAppVariant()
                    || isRetailAppVariant()
                    || isHedgeAppVariant()
                    || isNeosInsuranceVariant()
                    || isNeosConnectAppVariant()
        }
    }

    fun shouldAppRestartAfterDeviceDelete(): Boolean = FlavorsUtils.isANWBAppVariant()

    fun shouldAddPeopleButtonBeVisible(): Boolean {
        return FlavorsUtils.run {
            isNeosInsuranceVariant()
                    || isRetailAppVariant()
                    || isNeosConnectAppVariant()
                    || isHedgeAppVariant()
                    || isAvivaAppVariant()
        }
    }

    fun shouldShowIntroFragment(): Boolean {
        return FlavorsUtils.run {
            isRetailAppVariant()
                    || isANWBAppVariant()
        }
    }

    fun isNetworkStatusPageAvailable(): Boolean = FlavorsUtils.isANWBAppVariant()


    fun isMultiLineAddressAvailable(): Boolean {
        return FlavorsUtils.run {
            isRetailAppVariant()
                    || isAvivaAppVariant()
                    || isHedgeAppVariant()
                    || isNeosInsuranceVariant()
                    || isNeosConnectAppVariant()
        }
    }

    /**
     * ANWB gets Dutch month and day names; every other flavour gets English ones.
     */
    fun getDateFormatSymbols(): DateFormatSymbols {
        return if (FlavorsUtils.isANWBAppVariant()) {
            DateFormatSymbols(Locale("nl", "NL"))
        } else {
            DateFormatSymbols(Locale.ENGLISH)
        }
    }

    fun isSocialMediaContentAvailable(): Boolean {
        return FlavorsUtils.run { isRetailAppVariant() || isNeosInsuranceVariant() || isNeosConnectAppVariant() }
    }

    /**
     * The when takes the first true branch, so the Aviva check wins over ANWB if both were true.
     * Every other flavour falls through to the default page.
     */
    fun getTermsAndConditionUrl(): String {
        return FlavorsUtils.run {
            when {
                isAvivaAppVariant() -> {
                    "https://shop.vendor.example/pages/partner-terms"
                }
                isANWBAppVariant() -> {
                    "https://www.partner.example/binaries/content/assets/pdf/user-terms.pdf"
                }
                else -> "https://shop.vendor.example/pages/terms-conditions/"
            }
        }
    }

    /**
     * Uses the same branch order as getTermsAndConditionUrl: Aviva, then ANWB, then a shared
     * support address for all other flavours.
     */
    fun getContactEmail(): String {
        return FlavorsUtils.run {
            when {
                isAvivaAppVariant() -> {
                    "connected@vendor.example"
                }
                isANWBAppVariant() -> {
                    "insurance@partner.example"
                }
                else -> "support@vendor.example"
            }
        }
    }

    fun getVisibilityForBillingDateExplanation(): Int {
        return if (FlavorsUtils.isAvivaAppVariant()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun isTelephoneInfoAvailable(): Boolean {
        return FlavorsUtils.run {
            isRetailAppVariant()
                    || isNeosInsuranceVariant()
                    || isNeosConnectAppVariant()
                    || isANWBAppVariant()
                    || isHedgeAppVariant()
        }
    }

    /**
     * Hedge and the connect variant lowercase the whole pattern, append a for the AM/PM marker and
     * use the US locale. For example, "HH:mm" becomes "hh:mma", which formats 21:30 as 09:30PM.
     * Other flavours use the pattern as given with the UK locale. Because the whole pattern is
     * lowercased, basePattern should hold time fields only: a month M would turn into minute m.
     */
    fun getTimeFormatter(basePattern: String): SimpleDateFormat {
        return FlavorsUtils.run {
            when {
                isHedgeAppVariant() -> {
                    SimpleDateFormat("${basePattern.lowercase(Locale.ROOT)}a", Locale.US)
                }
                isNeosConnectAppVariant() -> {
                    SimpleDateFormat("${basePattern.lowercase(Locale.ROOT)}a", Locale.US)
                }
                else -> {
                    SimpleDateFormat(basePattern, Locale.UK)
                }
            }
        }
    }

    fun isOnboardingAvailable(): Boolean {
        return FlavorsUtils.run { isHedgeAppVariant() }
    }

    fun shouldDisplayFaqForCamera(): Boolean {
        return FlavorsUtils.run { isHedgeAppVariant() }
    }

    fun shouldDisplayCameraTroubleshootingGuide(): Boolean {
        return FlavorsUtils.run { isHedgeAppVariant() }
    }

    /**
     * Returns false on every flavour, with no flavour check at all.
     */
    fun isFeatureRequestAvailable(): Boolean {
        return false
    }

    fun shouldShowHelpsAndFaq(): Boolean {
        return !FlavorsUtils.run { isANWBAppVariant() }
    }

    /**
     * Returns 100 on Hedge and 1 elsewhere, so multiplying or dividing an amount by it leaves the
     * value unchanged outside Hedge.
     */
    fun getBaseCurrencyFactor(): Int {
        return if (FlavorsUtils.isHedgeAppVariant()) {
            100
        } else {
            1
        }
    }

    fun shouldShowFirstTimeLoginIssueButton(): Boolean {
        return FlavorsUtils.isHedgeAppVariant()
    }

    fun shouldAppDisplayBoostIcon(): Boolean {
        return !FlavorsUtils.isHedgeAppVariant()
    }

    fun isExtendedVideoPackSectionAvailable(): Boolean {
        return FlavorsUtils.isHedgeAppVariant()
    }

    /**
     * Dev and UAT builds share the staging product ID; any other build gets the plain one.
     */
    fun getSkuId(): String {
        return if (FlavorsUtils.isDev() || FlavorsUtils.isUAT()) {
            "boostSKUStaging"
        } else {
            "boostSKU"
        }
    }

    /**
     * Hedge returns 30 and every other flavour returns 0. getClipAdDisabledAdTime below uses the
     * same split with 7.
     */
    fun getBannerAdDisabledTime(): Int {
        return if (FlavorsUtils.isHedgeAppVariant()) {
            30
        } else 0
    }

    fun getClipAdDisabledAdTime(): Int {
        return if (FlavorsUtils.isHedgeAppVariant()) {
            7
        } else 0
    }

    fun shouldAlwaysDisplayDmsButton():Boolean = FlavorsUtils.isHedgeAppVariant()



}
