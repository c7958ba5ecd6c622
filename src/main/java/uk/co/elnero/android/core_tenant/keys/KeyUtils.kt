/*
 * Picks the endpoint URLs, client credentials and third-party service keys for the running build
 * by combining an app-variant flag with an environment flag (dev, UAT or production) from
 * FlavorsUtils. Each member chooses one constant from Keys, mostly through nested when blocks.
 * Every member except baseUrl passes the chosen constant to decryptValue before returning it.
 * Nothing is cached: each property has a custom getter and each function is evaluated again on
 * every call, so each read queries FlavorsUtils and decryptValue anew. Two members,
 * backendStatusURL and contentfulHost, can be replaced by a JVM system property.
 */
package uk.co.elnero.android.core_tenant.keys

import uk.co.elnero.android.core_data.db.prefs.EncryptionUtils.decryptValue
import uk.co.elnero.android.core_tenant.FlavorsUtils
import uk.co.elnero.android.core_tenant.FlavorsUtils.isANWBAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isAvivaAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isDev
import uk.co.elnero.android.core_tenant.FlavorsUtils.isHedgeAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isNeosConnectAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isRetailAppVariant
import uk.co.elnero.android.core_tenant.FlavorsUtils.isUAT
import uk.co.elnero.android.core_tenant.keys.Keys.BACKEND_STATUS_URL_AMFAM
import uk.co.elnero.android.core_tenant.keys.Keys.BACKEND_STATUS_URL_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.BACKEND_STATUS_URL_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.BACKEND_STATUS_URL_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.BASE_URL_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.BASE_URL_HEDGE_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.BASE_URL_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.BASE_URL_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_ANWB_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_ANWB_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_ANWB_ID_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_ANWB_SECRET_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_ANWB_SECRET_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_ANWB_SECRET_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_AVIVA_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_AVIVA_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_AVIVA_ID_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_AVIVA_SECRET_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_AVIVA_SECRET_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_AVIVA_SECRET_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_HEDGE_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_HEDGE_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_HEDGE_ID_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_HEDGE_SECRET_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_HEDGE_SECRET_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_HEDGE_SECRET_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_CONNECT_ID_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_CONNECT_SECRET_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_ID_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_SECRET_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_SECRET_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_NEOS_SECRET_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_RETAIL_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_RETAIL_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_RETAIL_ID_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_RETAIL_SECRET_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_RETAIL_SECRET_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.CLIENT_RETAIL_SECRET_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.CONTENTFUL_CDA_TOKEN
import uk.co.elnero.android.core_tenant.keys.Keys.CONTENTFUL_CDA_TOKEN_DEVELOPMENT
import uk.co.elnero.android.core_tenant.keys.Keys.CONTENTFUL_HOST
import uk.co.elnero.android.core_tenant.keys.Keys.CONTENTFUL_HOST_DEVELOPMENT
import uk.co.elnero.android.core_tenant.keys.Keys.CONTENTFUL_SPACE_ID
import uk.co.elnero.android.core_tenant.keys.Keys.DEVICE_INSTALL_URL_ANWB_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.DEVICE_INSTALL_URL_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.DEVICE_INSTALL_URL_HEDGE_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.DEVICE_INSTALL_URL_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.DEVICE_INSTALL_URL_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_ANWB_API_KEY_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_ANWB_APP_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_ANWB_APP_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_APP_ID_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_AVIVA_API_KEY_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_AVIVA_APP_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_AVIVA_APP_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_HEDGE_API_KEY_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_HEDGE_APP_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_HEDGE_APP_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_ANWB_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_ANWB_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_AVIVA_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_AVIVA_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_HEDGE_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_HEDGE_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_RETAIL_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_KEY_RETAIL_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_NEOS_API_KEY_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_NEOS_APP_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_NEOS_APP_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_NEOS_KEY_NEOS_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_NEOS_KEY_NEOS_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_RETAIL_API_KEY_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_RETAIL_APP_ID_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_RETAIL_APP_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_ANWB_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_ANWB_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_ANWB_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_AVIVA_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_AVIVA_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_AVIVA_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_HEDGE_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_HEDGE_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_HEDGE_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_NEOS_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_NEOS_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_NEOS_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_RETAIL_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_RETAIL_KEY_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.INTERCOM_SECRET_RETAIL_UAT
import uk.co.elnero.android.core_tenant.keys.Keys.PUSHER_URL
import uk.co.elnero.android.core_tenant.keys.Keys.BELVADEX_APP_ID_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.BELVADEX_APP_KEY_PRODUCTION
import uk.co.elnero.android.core_tenant.keys.Keys.STRIPE_PUBLISHABLE_KEY_DEV
import uk.co.elnero.android.core_tenant.keys.Keys.STRIPE_PUBLISHABLE_KEY_PRODUCTION

/**
 * Holds no fields with stored values, only computed members, so there is no shared mutable state
 * and no order in which members must be called; each result reflects what FlavorsUtils reports at
 * the moment of the read.
 */
object KeyUtils {
    /**
     * Private property wrappers over FlavorsUtils so the when conditions below read as plain
     * flags; because they are getters, they call FlavorsUtils on each access rather than capturing
     * a value once when the object initialises.
     */
    private val isDev get() = FlavorsUtils.isDev()
    /**
     * Every nested when in this object tests isDev before isUAT, so if both ever reported true,
     * the dev constant would be chosen.
     */
    private val isUAT get() = FlavorsUtils.isUAT()
    /**
     * In clientId, clientSecret and the three Intercom getters, the variant flags are tested in
     * the order NeosConnect, Retail, Aviva, ANWB, Hedge, and the first true one wins; a build with
     * none of them true takes the else branch, which uses the NEOS-named constants.
     */
    private val isRetailAppVariant get() = FlavorsUtils.isRetailAppVariant()
    private val isAvivaAppVariant get() = FlavorsUtils.isAvivaAppVariant()
    private val isANWBAppVariant get() = FlavorsUtils.isANWBAppVariant()
    private val isHedgeAppVariant get() = FlavorsUtils.isHedgeAppVariant()
    private val isNeosConnectAppVariant get() = FlavorsUtils.isNeosConnectAppVariant()


    /**
     * Tests the environment before the variant, the reverse of the selectors below, so dev and UAT
     * builds of every variant share one URL. This is the only member not passed to decryptValue,
     * and its type is inferred from the constants rather than declared as String. Example: a Hedge
     * UAT build stops at isUAT and gets BASE_URL_UAT.
     */
    val baseUrl get() = when{
        isDev -> BASE_URL_DEV
        isUAT -> BASE_URL_UAT
        // Reached only when neither isDev nor isUAT is true, so a Hedge production build is the
        // only case that selects this constant.
        isHedgeAppVariant -> BASE_URL_HEDGE_PRODUCTION
        else ->  BASE_URL_PRODUCTION
    }

    /**
     * Two-level choice: the outer when picks the variant, the inner one picks the environment, and
     * the chosen constant goes to decryptValue. Example: an Aviva build with isDev false and isUAT
     * true skips the NeosConnect and Retail branches, enters the Aviva branch and returns
     * decryptValue(CLIENT_AVIVA_ID_UAT).
     */
    val clientId: String get() = decryptValue(when{
        // This branch has no environment split, so dev, UAT and production builds of this variant
        // all get the UAT constant; because it is checked first, it also takes precedence over any
        // other variant flag that is true at the same time.
        isNeosConnectAppVariant -> CLIENT_NEOS_CONNECT_ID_UAT
        isRetailAppVariant -> when {
            isDev -> CLIENT_RETAIL_ID_DEV
            isUAT -> CLIENT_RETAIL_ID_UAT
            else -> CLIENT_RETAIL_ID_PRODUCTION
        }
        isAvivaAppVariant -> when {
            isDev -> CLIENT_AVIVA_ID_DEV
            isUAT -> CLIENT_AVIVA_ID_UAT
            else -> CLIENT_AVIVA_ID_PRODUCTION
        }
        isANWBAppVariant -> when {
            isDev -> CLIENT_ANWB_ID_DEV
            isUAT -> CLIENT_ANWB_ID_UAT
            else  -> CLIENT_ANWB_ID_PRODUCTION
        }
        isHedgeAppVariant ->when {
            isDev -> CLIENT_HEDGE_ID_DEV
            isUAT -> CLIENT_HEDGE_ID_UAT
            else -> CLIENT_HEDGE_ID_PRODUCTION
        }

        else -> when {
            // The fallback variant: any build whose variant flags are all false lands here and is
            // then split by environment like the branches above.
            isDev -> CLIENT_NEOS_ID_DEV
            isUAT -> CLIENT_NEOS_ID_UAT
            else -> CLIENT_NEOS_ID_PRODUCTION
        }
    })

    /**
     * Mirrors clientId branch for branch, so an id and its secret always come from the same
     * variant and environment; a new variant or environment added to one of these selectors must
     * go into the other at the same position to keep the pair matched.
     */
    val clientSecret: String get() = decryptValue(when {
        isNeosConnectAppVariant -> CLIENT_NEOS_CONNECT_SECRET_UAT
        isRetailAppVariant -> {
            when {
                isDev -> CLIENT_RETAIL_SECRET_DEV
                isUAT -> CLIENT_RETAIL_SECRET_UAT
                else -> CLIENT_RETAIL_SECRET_PRODUCTION
            }
        }
        isAvivaAppVariant -> {
            when {
                isDev -> CLIENT_AVIVA_SECRET_DEV
                isUAT -> CLIENT_AVIVA_SECRET_UAT
                else -> CLIENT_AVIVA_SECRET_PRODUCTION
            }
        }
        isANWBAppVariant -> {
            when {
                isDev -> CLIENT_ANWB_SECRET_DEV
                isUAT -> CLIENT_ANWB_SECRET_UAT
                else  -> CLIENT_ANWB_SECRET_PRODUCTION
            }
        }
        isHedgeAppVariant -> {
            when {
                isDev -> CLIENT_HEDGE_SECRET_DEV
                isUAT -> CLIENT_HEDGE_SECRET_UAT
                else -> CLIENT_HEDGE_SECRET_PRODUCTION
            }
        }
        else -> when {
            isDev -> CLIENT_NEOS_SECRET_DEV
            isUAT -> CLIENT_NEOS_SECRET_UAT
            else -> CLIENT_NEOS_SECRET_PRODUCTION
        }
    })

    /**
     * A single constant serves every variant and environment, and no flag is read.
     */
    fun getPusherURL(): String = decryptValue(PUSHER_URL)

    /**
     * Dev and production values are per variant, but every UAT branch, including the NeosConnect
     * one, returns the shared INTERCOM_APP_ID_UAT. Example: a Retail UAT build and an ANWB UAT
     * build get the same app id.
     */
    fun getIntercomAppId(): String = decryptValue(when {
        isNeosConnectAppVariant -> INTERCOM_APP_ID_UAT
        isRetailAppVariant -> {
            when {
                isDev -> INTERCOM_RETAIL_APP_ID_DEV
                isUAT -> INTERCOM_APP_ID_UAT
                else -> INTERCOM_RETAIL_APP_ID_PRODUCTION
            }
        }
        isAvivaAppVariant -> {
            when {
                isDev -> INTERCOM_AVIVA_APP_ID_DEV
                isUAT -> INTERCOM_APP_ID_UAT
                else -> INTERCOM_AVIVA_APP_ID_PRODUCTION
            }
        }
        isANWBAppVariant -> {
            when {
                isDev -> INTERCOM_ANWB_APP_ID_DEV
                isUAT -> INTERCOM_APP_ID_UAT
                else  -> INTERCOM_ANWB_APP_ID_PRODUCTION
            }
        }
        isHedgeAppVariant -> {
            when {
                isDev -> INTERCOM_HEDGE_APP_ID_DEV
                isUAT -> INTERCOM_APP_ID_UAT
                else -> INTERCOM_HEDGE_APP_ID_PRODUCTION
            }
        }
        else -> when {
            isDev -> INTERCOM_NEOS_APP_ID_DEV
            isUAT -> INTERCOM_APP_ID_UAT
            else -> INTERCOM_NEOS_APP_ID_PRODUCTION
        }
    })

    /**
     * Unlike getIntercomAppId, the UAT values here are per variant, such as INTERCOM_KEY_AVIVA_UAT
     * and INTERCOM_KEY_HEDGE_UAT.
     */
    fun getIntercomApi(): String = decryptValue(when {
        // The NeosConnect variant takes the Retail UAT key in every environment.
        isNeosConnectAppVariant -> INTERCOM_KEY_RETAIL_UAT
        isRetailAppVariant -> {
            when {
                isDev -> INTERCOM_KEY_RETAIL_DEV
                isUAT -> INTERCOM_KEY_RETAIL_UAT
                else -> INTERCOM_RETAIL_API_KEY_PRODUCTION
            }
        }
        isAvivaAppVariant -> {
            when {
                isDev -> INTERCOM_KEY_AVIVA_DEV
                isUAT -> INTERCOM_KEY_AVIVA_UAT
                else -> INTERCOM_AVIVA_API_KEY_PRODUCTION
            }
        }
        isANWBAppVariant -> {
            when {
                isDev -> INTERCOM_KEY_ANWB_DEV
                isUAT -> INTERCOM_KEY_ANWB_UAT
                else  -> INTERCOM_ANWB_API_KEY_PRODUCTION
            }
        }
        isHedgeAppVariant -> {
            when {
                isDev -> INTERCOM_KEY_HEDGE_DEV
                isUAT -> INTERCOM_KEY_HEDGE_UAT
                else -> INTERCOM_HEDGE_API_KEY_PRODUCTION
            }
        }
        else -> when {
            isDev -> INTERCOM_NEOS_KEY_NEOS_DEV
            isUAT -> INTERCOM_NEOS_KEY_NEOS_UAT
            else -> INTERCOM_NEOS_API_KEY_PRODUCTION
        }
    })

    /**
     * Follows the branch layout of getIntercomApi, so for any build the key and the secret come
     * from the same variant and environment; NeosConnect again takes the Retail UAT value.
     */
    fun getIntercomSecret(): String = decryptValue(when {
        isNeosConnectAppVariant -> INTERCOM_SECRET_RETAIL_UAT
        isRetailAppVariant -> {
            when {
                isDev -> INTERCOM_SECRET_RETAIL_DEV
                isUAT -> INTERCOM_SECRET_RETAIL_UAT
                else -> INTERCOM_SECRET_RETAIL_KEY_PRODUCTION
            }
        }
        isAvivaAppVariant -> {
            when {
                isDev -> INTERCOM_SECRET_AVIVA_DEV
                isUAT -> INTERCOM_SECRET_AVIVA_UAT
                else -> INTERCOM_SECRET_AVIVA_PRODUCTION
            }
        }
        isANWBAppVariant -> {
            when {
                isDev -> INTERCOM_SECRET_ANWB_DEV
                isUAT -> INTERCOM_SECRET_ANWB_UAT
                else -> INTERCOM_SECRET_ANWB_PRODUCTION
            }
        }
        isHedgeAppVariant -> {
            when {
                isDev -> INTERCOM_SECRET_HEDGE_DEV
                isUAT -> INTERCOM_SECRET_HEDGE_UAT
                else -> INTERCOM_SECRET_HEDGE_PRODUCTION
            }
        }
        else -> when {
            isDev -> INTERCOM_SECRET_NEOS_DEV
            isUAT -> INTERCOM_SECRET_NEOS_UAT
            else -> INTERCOM_SECRET_NEOS_PRODUCTION
        }
    })

    /**
     * Only the Hedge and ANWB branches have their own production URLs, and the dev and UAT URLs
     * are shared by every build. A build that is neither Hedge nor ANWB takes
     * DEVICE_INSTALL_URL_PRODUCTION in production. Example: an ANWB production build returns
     * decryptValue(DEVICE_INSTALL_URL_ANWB_PRODUCTION).
     */
    fun getDeviceInstallURL(): String = decryptValue(when {
        isHedgeAppVariant -> {
            when {
                isDev -> DEVICE_INSTALL_URL_DEV
                isUAT -> DEVICE_INSTALL_URL_UAT
                else -> DEVICE_INSTALL_URL_HEDGE_PRODUCTION
            }
        }
        isANWBAppVariant -> {
            when {
                isDev -> DEVICE_INSTALL_URL_DEV
                isUAT -> DEVICE_INSTALL_URL_UAT
                else -> DEVICE_INSTALL_URL_ANWB_PRODUCTION
            }
        }
        else -> when {
            isDev -> DEVICE_INSTALL_URL_DEV
            isUAT -> DEVICE_INSTALL_URL_UAT
            else -> DEVICE_INSTALL_URL_PRODUCTION
        }
    })

    /**
     * In production, Hedge reads BACKEND_STATUS_URL_AMFAM and all other variants read
     * BACKEND_STATUS_URL_PRODUCTION. Dev and UAT are shared across all variants. The system property
     * backend.status.url points it elsewhere.
     */
    val backendStatusURL: String get() = System.getProperty("backend.status.url") ?: decryptValue(when {
        // The system-property value is returned exactly as set, without decryptValue; only an
        // absent property (null) falls through to these branches, so a property that is set but
        // blank is still returned as is.
        isHedgeAppVariant -> {
            when {
                isDev -> BACKEND_STATUS_URL_DEV
                isUAT -> BACKEND_STATUS_URL_UAT
                else -> BACKEND_STATUS_URL_AMFAM
            }
        }
        else -> when {
            // Every variant other than Hedge, including NeosConnect, ends in this branch and reads
            // the shared dev, UAT or production constant.
            isDev -> BACKEND_STATUS_URL_DEV
            isUAT -> BACKEND_STATUS_URL_UAT
            else -> BACKEND_STATUS_URL_PRODUCTION
        }
    })

    /**
     * Belvadex has only production constants, so dev and UAT builds also get these values.
     */
    fun getBelvadexAppId(): String = decryptValue(BELVADEX_APP_ID_PRODUCTION)

    /**
     * Uses the same production-only source as getBelvadexAppId, so the id and key always form a
     * pair regardless of environment.
     */
    fun getBelvadexAppKey(): String = decryptValue(BELVADEX_APP_KEY_PRODUCTION)

    /**
     * There is no system-property override here, so overriding contentfulHost alone still sends
     * whichever token isDev selects.
     */
    val contentfulToken: String get() = when{
        // A dev build gets the development token; UAT and production both fall to the else branch.
        isDev -> decryptValue(CONTENTFUL_CDA_TOKEN_DEVELOPMENT)
        else ->  decryptValue(CONTENTFUL_CDA_TOKEN)
    }

    /**
     * One space id serves dev, UAT and production alike, and no flag is read.
     */
    val contentfulSpaceId: String get() =  decryptValue(CONTENTFUL_SPACE_ID)

    /**
     * Groups UAT with dev, unlike contentfulToken. Example: a UAT build has isDev false and isUAT
     * true, so it receives decryptValue(STRIPE_PUBLISHABLE_KEY_DEV), while its Contentful token is
     * the production one.
     */
    fun getStripePublishableKey(): String =  when{
        isDev || isUAT -> decryptValue(STRIPE_PUBLISHABLE_KEY_DEV)
        else -> decryptValue(STRIPE_PUBLISHABLE_KEY_PRODUCTION)
    }

    /**
     * This matches getContentfulToken: only isDev switches the host, so UAT talks to the
     * production host. The host and token must switch on the same flag, or a token would be sent
     * to the wrong host. The system property contentful.host points it elsewhere.
     */
    val contentfulHost: String get() = System.getProperty("contentful.host") ?: if(isDev) {
        // As with backendStatusURL, a set property is returned without decryptValue, and only an
        // absent one reaches these branches.
        decryptValue(CONTENTFUL_HOST_DEVELOPMENT)
    } else {
        decryptValue(CONTENTFUL_HOST)
    }
}
