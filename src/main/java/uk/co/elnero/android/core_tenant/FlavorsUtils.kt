/*
 * Classifies the build flavour through prefix and substring checks on the lower-cased
 * BuildConfig.FLAVOR, then derives display and content names from it. The predicates overlap: a
 * flavour starting with neosretail or neosconnect also starts with neos, so isNeosInsuranceVariant
 * rules those two out first. getAppFlavourName and getTenantNameForContentful take the first
 * matching branch, so the order of their when branches decides which label wins.
 */
package uk.co.elnero.android.core_tenant

import android.content.Context
import java.util.Locale

object FlavorsUtils {
    /**
     * Computed once, when the object is first used; Locale.UK keeps the lower-casing independent
     * of the device locale.
     */
    val buildFlavour: String = BuildConfig.FLAVOR.lowercase(Locale.UK)

    fun isNeosInsuranceVariant() : Boolean {
        return (!isRetailAppVariant()
                && !isNeosConnectAppVariant()
                && buildFlavour.startsWith("neos"))
    }

    fun isNeosOrANWBAppVariant(): Boolean {
        return (
            buildFlavour.startsWith("neos") ||
            buildFlavour.startsWith("anwb") ||
            buildFlavour.startsWith("neosretail") ||
            buildFlavour.startsWith("neosconnect")
        )
    }

    fun isANWBAppVariant() : Boolean {
        return buildFlavour.startsWith("anwb")
    }

    fun isAvivaAppVariant() : Boolean {
        return buildFlavour.startsWith("aviva")
    }

    fun isRetailOrAvivaAppVariant(): Boolean {
        return (
            buildFlavour.startsWith("neosretail") ||
            buildFlavour.startsWith("aviva")
        )
    }

    fun isRetailAppVariant() : Boolean {
        return buildFlavour.startsWith("neosretail")
    }

    fun isNeosConnectAppVariant() : Boolean {
        return buildFlavour.startsWith("neosconnect")
    }

    fun isHedgeAppVariant() : Boolean {
        return buildFlavour.startsWith("hedge")
    }

    fun isHedgeProductionAppVariant() : Boolean {
        return buildFlavour.startsWith("hedge")
                && "production".equals(BuildConfig.BUILD_TYPE, ignoreCase = true)
    }

    fun isUAT() : Boolean {
        return buildFlavour.contains("uat")
    }

    fun isDev() : Boolean {
        return buildFlavour.contains("dev")
    }

    /**
     * Builds the label, an optional environment, Android/version and (#version); for a
     * neosretaildev flavour with versionName 3.2_abc the result is "Neos Retail Dev Android/3.2
     * (#3.2_abc)".
     */
    fun getAppFlavourName(context: Context?): String {
        val builder = when {
            isNeosInsuranceVariant() -> StringBuilder("Neos Insurance")
            isRetailAppVariant() -> StringBuilder("Neos Retail")
            isNeosConnectAppVariant() -> StringBuilder("Neos Connect")
            isHedgeAppVariant() -> StringBuilder("Hedge")
            isANWBAppVariant() -> StringBuilder("Veilig Wonen")
            isAvivaAppVariant() -> StringBuilder("Aviva Connected Home")
            else -> StringBuilder("Neos")
        }

        // Both tests match anywhere in the flavour, and dev is checked first, so it wins when both
        // substrings appear.
        if (isDev()) {
            builder.append(" ")
            builder.append("Dev")
        } else if (isUAT()) {
            builder.append(" ")
            builder.append("Uat")
        }

        // A null context, or any exception from the package manager (which is printed), results in
        // no version part.
        val packageInfo = context?.let {
            try {
                return@let it.packageManager?.getPackageInfo(it.packageName, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
        val version = packageInfo?.versionName
        version?.let {
            builder.append(" ")
            builder.append("Android")

            when {
                // Only the text before the first underscore follows the slash; without an
                // underscore, the whole versionName is used.
                it.contains("_") -> {
                    builder.append("/")
                    val endIndex = it.indexOf("_")
                    val majorVersion = it.substring(0, endIndex)
                    builder.append(majorVersion)
                }

                else -> {
                    builder.append("/")
                    builder.append(version)
                }
            }

            builder.append(" ")

            // The bracketed part always repeats the full versionName, including any underscore
            // suffix.
            val commitHash = String.format("(#%s)", version)
            builder.append(commitHash)
        }

        return builder.toString()
    }

    /**
     * Maps the flavour to a Contentful tenant key; Neos Connect and unmatched flavours fall back
     * to neos_insurance, the same value getDefaultTenantNameForContentful returns.
     */
    fun getTenantNameForContentful() : String {
        return when {
            isNeosInsuranceVariant() -> "neos_insurance"
            isAvivaAppVariant() -> "aviva"
            isHedgeAppVariant() -> "hedge"
            isANWBAppVariant() -> "anwb"
            isRetailAppVariant() -> "neos_retail"
            isNeosConnectAppVariant() -> "neos_insurance"
            else -> "neos_insurance"
        }
    }

    fun getDefaultTenantNameForContentful() : String {
        return "neos_insurance"
    }
}
