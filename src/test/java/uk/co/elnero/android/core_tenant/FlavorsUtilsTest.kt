/*
 * Checks the fixed answers FlavorsUtils and KeyUtils give for the variant the tests run in: a
 * retail build that is not the insurance variant, not dev and not UAT. Its content tenant is
 * neos_retail and it uses the production base URL. The test does no set-up, so it passes only when
 * run in that variant.
 */
package uk.co.elnero.android.core_tenant

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.elnero.android.core_tenant.keys.KeyUtils
import uk.co.elnero.android.core_tenant.keys.Keys

/** The build variant (neosRetailProduction, release) picks the retail tenant and the production backend. */
class FlavorsUtilsTest {

    @Test
    fun retailProductionBuildUsesRetailTenantAndProductionBackend() {
        assertTrue(FlavorsUtils.isRetailAppVariant())
        assertFalse(FlavorsUtils.isNeosInsuranceVariant())
        assertFalse(FlavorsUtils.isDev() || FlavorsUtils.isUAT())
        assertEquals("neos_retail", FlavorsUtils.getTenantNameForContentful())
        assertEquals(Keys.BASE_URL_PRODUCTION, KeyUtils.baseUrl)
    }
}
