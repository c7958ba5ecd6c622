/*
 * Builds a Contentful delivery client from the token, space id and host held in KeyUtils.
 */
package uk.co.elnero.android.core_injection.modules.cms

import com.contentful.java.cda.CDAClient

import uk.co.elnero.android.core_tenant.keys.KeyUtils

/**
 * Provides Contentful CDA client.
 */
class CmsModule {


    internal fun provideCmsClient(): CDAClient {

        // Each call builds a new client, and nothing is cached in this module.
        return CDAClient.builder()
                .setToken(KeyUtils.contentfulToken)
                .setSpace(KeyUtils.contentfulSpaceId)
                .setEndpoint(KeyUtils.contentfulHost)
                .build()
    }

}
