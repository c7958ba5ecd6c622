/*
 * Holds, as compile-time string constants on one stateless singleton, the backend base URLs and
 * the per-environment client credentials, third-party service values and service URLs for several
 * tenant groups. Names follow a service, tenant group, kind and environment pattern, where the
 * environments are PRODUCTION, DEV and UAT. Callers pick a constant by that combination, and
 * nothing here chooses one at run time. Each is a const val, so its value is copied into every
 * call site at compile time, and a change only reaches modules rebuilt against it. Only the four
 * base URLs are readable text; every other value is an opaque string that this object never
 * transforms.
 */
package uk.co.elnero.android.core_tenant.keys

/**
 * Has no methods, no initialisation logic and no mutable state, so access order does not matter.
 * Coverage is uneven: not every tenant group has all three environments for each service, as the
 * gaps noted below show.
 */
object Keys {
    /**
     * All four base URLs end with a slash, and a new one should keep that form to match. One
     * tenant group has its own production host, while dev and UAT have one URL each with no
     * per-group variant.
     */
    const val BASE_URL_PRODUCTION = "https://production.tenant.example/"
    const val BASE_URL_DEV = "https://api.dev.eu.backend.example/"
    const val BASE_URL_UAT = "https://api.uat.us.backend.example/"
    const val BASE_URL_HEDGE_PRODUCTION = "https://api.prod.afi.backend.example/"

    /**
     * Each tenant group's block lists its ids first, then its secrets, each in production, dev,
     * UAT order.
     */
    const val CLIENT_ANWB_ID_PRODUCTION =  "JgCpBh+UE9yuAd0leUJlBjeflmPJbWiqEtU9Dm82Go49bBHeknGa+wZVYw1QHn1ERus++4SJkzGaJSXwxGVMcuWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_ANWB_ID_DEV =  "JjScLcPEx1aVSuLM5kk3GiRjBhddgPVY3iwREvHWbj641DTJsaV9LJXoXcL0y4AG0JsS7LQobZ5sPwiogdbHUeWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_ANWB_ID_UAT =  "5NiS+mIR1X2/5OuWl6pYS8O1Ua4Q4bH3SdnMrfN7AVC8EL1PCk3Qg/DitUrrxLyGaMslvtF5fWejicbFoHvHz+WGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_ANWB_SECRET_PRODUCTION =  "3IKwXgv7vxc6YNLLOZqEsbDKkSUS+azJ1hqiwf87byxiFNajfgEPP50QB9hyk0RRMOt0COFaw5fgls3ViTB8V+CWz7bRFsf/DiArH1a7W/a="
    const val CLIENT_ANWB_SECRET_DEV =  "pCgw8BnU6ZYosz6iWWyQD4qNHBQTXsMZUBSJmvQX+QWLhe0kZSE9Mn56jJhhqScIqTbE3TGz1aBSsmXGgI23FjITq1eYVkd/NrRrU9z9T/l="
    const val CLIENT_ANWB_SECRET_UAT =  "edRmGhELOJYhW80Gk/ibJsKwVhAH2Xu94CPwhdlbLdn0tkKagcXrns8ZiHuU0mvadB6U5dadVDTmWPwSQsHJWrQCn3zYIus/UzTeJ8q1D/a="

    const val CLIENT_AVIVA_ID_PRODUCTION =  "M+vITjlj1J4/XRGMZX1tOs/kYio0zgRS7szzFu4GfO04B6gNuWNV/uqxjdhsQjV2KdEZdB1nDICTQQ/Fex0UZ+WGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_AVIVA_ID_DEV =  "wrzvoAErhsriEufZhL4UjIR9KNlMU7Au4deTpc+AO4EaDeL7D1w0J7pl2DuuuBcn0/LitzSu0R9NVe2+03B5b+WGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_AVIVA_ID_UAT =  "CobsWW06H1XNmLGSXBLMunOr5BsAQF8STRfb3E2I01uIeAQYSk99A6KUjw73Bsv8WOLiIkAN2kg6Swv+1n6dyuWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_AVIVA_SECRET_PRODUCTION =  "bhWuQFwtmhd6Jel5IPVOTO//CZEBortVwL/tJpYePEpjd9bRocuStn+zKFZPLmWhZlqC8c+f9oZHGIKzDYZz9xOZu3uECfk/JsKzX1c9F/r="
    const val CLIENT_AVIVA_SECRET_DEV =  "DlF75u6/0QvaKaQnPo0/0gtskEn6knbWz5T0dwXImel/gnTC5I4tv8qFWIyJvZD3B1muE4MjuG4wWg59zxRGETJVm5fUOjq/RsGuM9a3W/a="
    const val CLIENT_AVIVA_SECRET_UAT =  "BuusrUXIhl9AuYr5NDiFLSo8rqJDez+YkbetU/cUyub980fYyKlNxsLfAqxnp/VNmKAFYtqNb4gor9SngzQTqHMNg3lVGov/UwFzN8g8H/b="

    const val CLIENT_NEOS_ID_PRODUCTION =  "HZDKpVFy3o7XOhx13bR9mAAqc+cONCewmqGR9Tx5NPu8ZyhWW5SxRFobTyxeCKC9ELXLUpjWwyQAt0AwdXSRCOWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_NEOS_ID_DEV =  "khW3+Sbg0/zLqKHnMRXl1peOru1J5ivvGisXHkd8MV0C572QUI51Pb5l2ku2KGubXparL7kK7/K3fLRV1+xkoeWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_NEOS_ID_UAT =  "Q4YetBWeEB5hd8LxHhpkHWbN4BoDiq29IECiyaaMheLj7CYPmNIYsKsVRpmei0/KyCRQixDA4qd1TKvCuoobZ+WGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_NEOS_SECRET_PRODUCTION =  "IGcDMLy5dnXCL2PYpD8ilpqJ5Vwt8fen4LQH6vdrJ0JSUkZiZcy+mEEtfqZUcZExXSov0MdSwLAguDP/mAle6iVPk7dSFqq/UnUtL6n8B/g="
    const val CLIENT_NEOS_SECRET_DEV =  "KzTm3nqQBFsKo3drbugtL0V5yysSMP+9ClGpT8Rck1mqUpzAVIaeQP+fH//pMYxoFbm3/kA+Cq1v84ELmJ1ZhLGEv5pJPbu/XhTcC1f8G/e="
    const val CLIENT_NEOS_SECRET_UAT =  "41viR9XItvkT0Tl1+ScDJH3EutkC8HRDRUk6JGw5V5Fsbs6wu0/6hPKlgkoK78myHKLczyc71TfQy6rlyTERFPECm8oGHna/DnCqL5n9B/d="

    /**
     * This group has only a UAT id and secret, with no production or dev counterpart.
     */
    const val CLIENT_NEOS_CONNECT_ID_UAT =  "MZw3zKRTKlzoD5P781428raUk9Uttv6OZysw5mAtyRgNu9FVi2Cxs/nLciYWIxAHRiUQSQMFvWcAxquHPh42AuWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_NEOS_CONNECT_SECRET_UAT =  "Dc3tjMRWbBbC7a/+VEGSIBMDI9gn4RGeydsMg6eTf4ldB1w5U1L+fNaNY26nLDZNpjjIQ1J+i44Z38FDcDMCgrYSg7cNHnu/MvBuD8r0C/w="

    const val CLIENT_RETAIL_ID_PRODUCTION =  "P3sGIlmXXfvBGTOltSsAENut8FjD02wzIlA3qMMSAwD/Jlesgm68Ic/ENjeJXMh7Ysz5/07kz0EUiXZIsnT4duWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_RETAIL_ID_DEV =  "vAkHTn2brsATjFI7G4vV29JFHpynwxgiTgwDcxHduXSwSDyDxs+ntTjrLl5vKtWeHIjZJOu6tuKFdAO2eMsyeOWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_RETAIL_ID_UAT =  "VIDoNw6z66e86XuALfk3bGNozGXIPCgbB4LDrok+WHPIPIn7Iql8RDiQD4jgkPs7+FN7Swnhmta9XNmSSlN/qeWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_RETAIL_SECRET_PRODUCTION =  "1EiQTQDm1nHgkIliCoM9+dfM+87PIEgJClAETiW0h2CS4b6iqh0B+vF6lN1kJ0H9/YQXRvT6XBNJB8hjToe/CdDKj9kORzz/RkKaI3h0Q/r="
    const val CLIENT_RETAIL_SECRET_DEV =  "N/ankdDtmnbZCABi8NMuLO05o22DVmWDj2inqH/gFf0bP8g429q8d+vhBAzmdOe4Tq0P+O0H80i2R9l3l7wh0xRSx0jTUnk/KuRrQ9n7G/k="
    const val CLIENT_RETAIL_SECRET_UAT =  "Hh0QFl7AGrlMTwxaE2TM2lgFGyiTyv244Ci4JCZaCoid925QRkYecTAzwGYx1W+ump95/kCe+jyGAcFLsqPKP+MMv7kOIis/WyKbN7x9U/l="

    const val CLIENT_HEDGE_ID_PRODUCTION =  "hXocNAP85KgzrFomIn9WyCtGh/hemRNgXWIUg2JYieVJ0mYUVlMc/7kFZY7nYCV/1WnX+KgkeYSxFWaO8iRAkOWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_HEDGE_ID_DEV =  "kDq5dR/SL/n+1Xo6vGfh483X+1Ii2k63veznZhcbcYeS+0Mp3AaFILM2fMps9AVYaFaIltWR8hfeOJUWSfBmBeWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_HEDGE_ID_UAT =  "CQZusSdN4a+ZF7wdqhkVj/2A4OYQtd9Bl6mhivjQVjdi93THgs1oTjqalzXVvfacCypytY/fnyIvQabpNVaW0OWGk8qSOvd/UbRkG4n5H/g="
    const val CLIENT_HEDGE_SECRET_PRODUCTION =  "wBilCxVThkn2Tu5Q9No07PgUFaBxT9Z4jY6eQut7dTXi5m+V07cOl4dKW5jr58HOBRciIJFQFNqozVdRrQvCryVQh5yBUjo/JkHkK4d4K/l="
    const val CLIENT_HEDGE_SECRET_DEV =  "fAu8RidMTg7mNzGgglpVuAVCcGp/kcz+DGkctmV/WRCodShl5viiDADTFDql4t3itu2qk3RprlqVVvCJuewRq+NBi7gOFst/DiJmU0o3C/m="
    const val CLIENT_HEDGE_SECRET_UAT =  "mceFSANLPaRQQTf53kYOrfHfSjxaizUBfSBV59QkfrYgDTLRj6hJBjVBiXk3p1XM4GM8jMROTbURylwYbrq7e+CWk8cGLux/UvLgI4r5N/c="

    /**
     * There is a production and a dev publishable key, but no UAT one.
     */
    const val STRIPE_PUBLISHABLE_KEY_PRODUCTION = "Q6wYFfDYT6E8Bdc+BodOZyDc6ZGP52JXvxZirLQ0zNQO46JASxEa1ZoWFOXrpY4X"
    const val STRIPE_PUBLISHABLE_KEY_DEV = "DsrhMXqgIG2fGl0ohYTvzrWFp1imNUKSuuQoIVdcyWZW1Qzg6YBlgz7mM+zXvrRf"

    /**
     * Belvadex has a production id and key only, with no dev or UAT variant.
     */
    const val BELVADEX_APP_ID_PRODUCTION = "EGWxqye26Kn+Kg1DU7eoD65u5Lae/PNL9/8rkm3sFzM="
    const val BELVADEX_APP_KEY_PRODUCTION = "Fd75DRHFI9vh8f+XTcH+387fqMb+mPnv2SI4VXLv8HOvnyRSzmg8x9A0NRuN+R/1"

    /**
     * These values use a DEVELOPMENT suffix rather than DEV and have no UAT variant. The token and
     * host each come in two forms, while the space id has a single value.
     */
    const val CONTENTFUL_CDA_TOKEN =  "rko0icN+RRnZgOF+JRgaHNZoi5c653q541h3kuRhqQxri1/0bZCrT6swDYWv8ksh"
    const val CONTENTFUL_CDA_TOKEN_DEVELOPMENT =  "eKMX1ULt+t71Vbfh9S4o9USy2D5IB8wIzGX0DHBhAe0rEKTjWv3sh2jFr38mp4Wh"
    const val CONTENTFUL_SPACE_ID =  "ZYC1ZV+wVYozKY7OUkEaAw=="
    const val CONTENTFUL_HOST =  "4EDJYA41gHTkkXOBuSJIEfR98ZkXcmuwLTMxn8k8nkI="
    const val CONTENTFUL_HOST_DEVELOPMENT =  "km/DiK0BHcKMJJ0sjYd5aywoDvv2CPLjOzthdI9CQxc="

    /**
     * Each Intercom block gives an app id and API key only for dev and production. Its UAT key
     * here is the same string as the UAT Intercom key of every other tenant group below, and each
     * is a separate constant, so editing one leaves the others unchanged.
     */
    const val INTERCOM_KEY_AVIVA_DEV = "tDAsHXtZlvF0QfkjOnQ5kIF4l6EsHcH+82lfFUQoDfoOpV+6lJOCP+JkpN00LGtZ/kxL9AZHg8ugPH2exvKuJg=="
    const val INTERCOM_KEY_AVIVA_UAT = "pn8NfLrAFrAjliTWBI1k+4JmUmOe3LVTDey5eqyWLKAVR9vtzgejAHc8sxWUAb4fP7W5smaAREfYUayjDe/D5w=="
    /**
     * This is the same string as the dev Intercom secret of three other tenant groups below.
     */
    const val INTERCOM_SECRET_AVIVA_DEV = "ts+RFAF99JWXr/sczpcldEAY5CUR8ddCAh6LdUu931AE97CqitlSuddJ+FJosWRnzVEbYHYuLQ2qsCFG9OxIbf=="
    /**
     * This is the same string as this tenant group's UAT client secret above; the two are
     * independent constants.
     */
    const val INTERCOM_SECRET_AVIVA_UAT = "BuusrUXIhl9AuYr5NDiFLSo8rqJDez+YkbetU/cUyub980fYyKlNxsLfAqxnp/VNmKAFYtqNb4gor9SngzQTqHMNg3lVGov/UwFzN8g8H/b="
    /**
     * This is the same string as the production Intercom secret in the retail block below.
     */
    const val INTERCOM_SECRET_AVIVA_PRODUCTION = "UPfxiDdhjbqL/VIjTNLrQeguVdkacbkrji/M2cDV/nV9iqrlUZYVC3TNHueSy2dW"
    /**
     * This is the same string as the dev Intercom app id in the retail block below.
     */
    const val INTERCOM_AVIVA_APP_ID_DEV = "mpf+gnKtYzTpSCFB+tLR1w=="
    const val INTERCOM_AVIVA_APP_ID_PRODUCTION = "8TnJme9zu6MHaUeftX79pg=="
    const val INTERCOM_AVIVA_API_KEY_PRODUCTION = "KCpkRbai/3cSmw6mITLTDyEDWuI4zrVlNTJud1za7fr1bay5CGd7AXE6aM2oDZuuNKKwvIjQ4XzZ8Vz8jZcE4y=="


    /**
     * Keys exist for dev and UAT only; production has a secret, an app id and an API key instead.
     */
    const val INTERCOM_KEY_HEDGE_DEV = "X6C6gy6b3uCM1msjMFZ/SSWxIh/Y33PuXBx9PLJ56nX7IrR4syACL7N79youlSjf+TMRZFsPR1r0YTaraSZeoA=="
    const val INTERCOM_KEY_HEDGE_UAT = "pn8NfLrAFrAjliTWBI1k+4JmUmOe3LVTDey5eqyWLKAVR9vtzgejAHc8sxWUAb4fP7W5smaAREfYUayjDe/D5w=="

    const val INTERCOM_SECRET_HEDGE_DEV = "ts+RFAF99JWXr/sczpcldEAY5CUR8ddCAh6LdUu931AE97CqitlSuddJ+FJosWRnzVEbYHYuLQ2qsCFG9OxIbf=="
    /**
     * This is the same string as the UAT Intercom secret of two other tenant groups below.
     */
    const val INTERCOM_SECRET_HEDGE_UAT = "qGtd2/65IwkyxGpwoX5diJWBe5xvtwS6FV7d1G7nxCEvbEEFEjiHQPYOD0GWh81X"
    const val INTERCOM_SECRET_HEDGE_PRODUCTION = "lk377V60PefsefzqeEX7tQ0aqlAatHTo7gWmjxYfdltt/Z/+8/N8IsiA8PAuwv1D"
    const val INTERCOM_HEDGE_APP_ID_DEV = "m7xUDwucvAWlpJsQ4gKQaQ=="
    const val INTERCOM_HEDGE_APP_ID_PRODUCTION = "r4g8fRHajw61FIXC6bXWxw=="
    const val INTERCOM_HEDGE_API_KEY_PRODUCTION = "5JoyLbqrRQ7dtAxBSkh+xioCyDYh1E7azJ1oobLZzT2TM3CfeYy9eAYXuY7zzbElB1iH4tipuJTQHarZI3HGgf=="

    /**
     * This is the same string as the dev key in the last Intercom block.
     */
    const val INTERCOM_KEY_RETAIL_DEV = "6d1O4z9Lw0gf8LhuW4iNZ06ue7QPqVzjIfKLF5P0i++O3x7KTg5CW+bpVVWw2oPi6vB1ixI/p/yJ+tzN1vMAzg=="
    const val INTERCOM_KEY_RETAIL_UAT = "pn8NfLrAFrAjliTWBI1k+4JmUmOe3LVTDey5eqyWLKAVR9vtzgejAHc8sxWUAb4fP7W5smaAREfYUayjDe/D5w=="

    const val INTERCOM_SECRET_RETAIL_UAT = "qGtd2/65IwkyxGpwoX5diJWBe5xvtwS6FV7d1G7nxCEvbEEFEjiHQPYOD0GWh81X"
    const val INTERCOM_SECRET_RETAIL_DEV = "ts+RFAF99JWXr/sczpcldEAY5CUR8ddCAh6LdUu931AE97CqitlSuddJ+FJosWRnzVEbYHYuLQ2qsCFG9OxIbf=="
    /**
     * This name puts SECRET before the group and KEY after it, unlike the other groups' production
     * Intercom secrets, so a search by the common pattern misses it.
     */
    const val INTERCOM_SECRET_RETAIL_KEY_PRODUCTION = "UPfxiDdhjbqL/VIjTNLrQeguVdkacbkrji/M2cDV/nV9iqrlUZYVC3TNHueSy2dW"
    const val INTERCOM_RETAIL_APP_ID_DEV = "mpf+gnKtYzTpSCFB+tLR1w=="
    const val INTERCOM_RETAIL_APP_ID_PRODUCTION = "Q5CDB6di/SV4xdzi8KyjEQ=="
    const val INTERCOM_RETAIL_API_KEY_PRODUCTION = "FsoltizWIxvNhUs1UCT4kzHeGwNYfuOneqteAxJwa+xo8J847Z5/NVU4Ed/CbwxnVxG29AuTyL6Lj/ADDxe9UU=="

    const val INTERCOM_KEY_ANWB_DEV = "pDE4tQH2g4ru/Fkec5HR+NSqkeJikP+1gEsHy+bKbNuZ6gCcKqhu24XJeD7tmeMOZ0eQxCh02mfFBWU4jJ5peA=="
    const val INTERCOM_KEY_ANWB_UAT = "pn8NfLrAFrAjliTWBI1k+4JmUmOe3LVTDey5eqyWLKAVR9vtzgejAHc8sxWUAb4fP7W5smaAREfYUayjDe/D5w=="

    /**
     * These three secrets are the same strings as this group's client secrets at the top for the
     * matching environment. They are separate constants, so editing one copy leaves the other as
     * it was.
     */
    const val INTERCOM_SECRET_ANWB_PRODUCTION = "3IKwXgv7vxc6YNLLOZqEsbDKkSUS+azJ1hqiwf87byxiFNajfgEPP50QB9hyk0RRMOt0COFaw5fgls3ViTB8V+CWz7bRFsf/DiArH1a7W/a="
    const val INTERCOM_SECRET_ANWB_DEV = "pCgw8BnU6ZYosz6iWWyQD4qNHBQTXsMZUBSJmvQX+QWLhe0kZSE9Mn56jJhhqScIqTbE3TGz1aBSsmXGgI23FjITq1eYVkd/NrRrU9z9T/l="
    const val INTERCOM_SECRET_ANWB_UAT = "edRmGhELOJYhW80Gk/ibJsKwVhAH2Xu94CPwhdlbLdn0tkKagcXrns8ZiHuU0mvadB6U5dadVDTmWPwSQsHJWrQCn3zYIus/UzTeJ8q1D/a="

    /**
     * As in the other blocks, there is no per-group UAT app id here.
     */
    const val INTERCOM_ANWB_APP_ID_DEV = "+xG8rpzHG8MOaKz9W7iDlg=="
    const val INTERCOM_ANWB_APP_ID_PRODUCTION = "ZJJUu5pvxHMUVLQ2gJidTw=="
    const val INTERCOM_ANWB_API_KEY_PRODUCTION = "2GlV9tRvUSwO6Vpqs3nWjdnfK6FUtSOV/TNPZOzHt5JSvk79/dwNWiTA5UQ9fLW+nIRzVKB23kgtTQfoDEu6Av=="

    /**
     * The group name appears twice in these two key names, unlike the other blocks, so a search by
     * the shared pattern will not find them.
     */
    const val INTERCOM_NEOS_KEY_NEOS_UAT = "pn8NfLrAFrAjliTWBI1k+4JmUmOe3LVTDey5eqyWLKAVR9vtzgejAHc8sxWUAb4fP7W5smaAREfYUayjDe/D5w=="
    const val INTERCOM_NEOS_KEY_NEOS_DEV = "6d1O4z9Lw0gf8LhuW4iNZ06ue7QPqVzjIfKLF5P0i++O3x7KTg5CW+bpVVWw2oPi6vB1ixI/p/yJ+tzN1vMAzg=="
    const val INTERCOM_SECRET_NEOS_PRODUCTION = "hTw6Hg1tfGMqfAP/BsGbOVeyCsY0Qv1b4eJBUtBqTKmb6RHjjaO0Gmb/X5J30xS+"
    const val INTERCOM_SECRET_NEOS_UAT = "qGtd2/65IwkyxGpwoX5diJWBe5xvtwS6FV7d1G7nxCEvbEEFEjiHQPYOD0GWh81X"
    const val INTERCOM_SECRET_NEOS_DEV = "ts+RFAF99JWXr/sczpcldEAY5CUR8ddCAh6LdUu931AE97CqitlSuddJ+FJosWRnzVEbYHYuLQ2qsCFG9OxIbf=="
    const val INTERCOM_NEOS_APP_ID_DEV = "tZ4GhEwrYjFNyTVGLrQsKg=="
    const val INTERCOM_NEOS_APP_ID_PRODUCTION = "ei3c7Wlyng8XGk/M/El5Cw=="
    const val INTERCOM_NEOS_API_KEY_PRODUCTION = "hFaolFptwSYOqYb3sLrYeGgFClbBUCHY/fkgXHUjACZpFrnrzqnH+QnMBXhksMY8E8qGW5HTzEf0+PYPKE7fXo=="

    /**
     * This is a single value with no environment or tenant group variant.
     */
    const val PUSHER_URL =  "rZVwqCGGPieYudVI/wBxHQlNrac+bygnDUN3K33LQdA="
    /**
     * This is the only UAT Intercom app id, and its name has no tenant group, unlike the per-group
     * dev and production app ids above.
     */
    const val INTERCOM_APP_ID_UAT =  "e25Gx6EedLnMsGkdpF+qPA=="

    /**
     * Status URLs come in production, dev and UAT variants plus one extra variant named by a
     * tenant label. No per-group dev or UAT status URL exists.
     */
    const val BACKEND_STATUS_URL_AMFAM = "vIlikMkz5SoKFUfLmjFDlHpfgtYa2YfB4SyXLJ2spDM3bzpf925xJG40hIJRKHGhivpHR5FEbEDuomgalVDKuiATdvGi0rrvcW1oPlu6d+o="
    const val BACKEND_STATUS_URL_PRODUCTION = "pGNEyw3ULe00QY5+hQtdzcbNy+vnb/j8IcHI5UNKenc3bzpf925xJG40hIJRKHGhivpHR5FEbEDuomgalVDKuiATdvGi0rrvcW1oPlu6d+o="
    const val BACKEND_STATUS_URL_DEV = "ioKCzAQBWbUSW4hxSeVOZBq82fnoIcMaNJm7JkxPpuW2Ti9ANWjsjlYEVSdjK599f7Kb/DK8GO/JrkiCBrP0NwYFc/YJxyvJZDG0vu3Nyz4="
    const val BACKEND_STATUS_URL_UAT = "6Slq0CyTWdS5T+AigzbuxNZ0OjiZc3dUP2CXt6pNh7k3bzpf925xJG40hIJRKHGhivpHR5FEbEDuomgalVDKuiATdvGi0rrvcW1oPlu6d+o="

    /**
     * Production has a general URL plus two per-group ones, while UAT and dev each have only a
     * single URL with no per-group variant.
     */
    const val DEVICE_INSTALL_URL_PRODUCTION = "d7m0A3MFCcAJeHJwFXIofwaT9Nar+x9s60Y4Sq9kpW16vABnT1CF36Al4PlpLb3I"
    const val DEVICE_INSTALL_URL_ANWB_PRODUCTION = "/IV87WD0rgQ2tGhBSJ7lvC3q4tVVmb2+3QPrWKRR1dmjJ80u+YdGFYKt5TKvOJh9"
    const val DEVICE_INSTALL_URL_HEDGE_PRODUCTION = "d7m0A3MFCcAJeHJwFXIof4YTK8EEdTDaLK1pOjYa5E3/StejpvIs6sHbLC/xg84l"
    const val DEVICE_INSTALL_URL_UAT = "d7m0A3MFCcAJeHJwFXIofxdZK+i4KG6YIrH3fiV1FzlkH8Yf2TBXZum9LCaA5bJs"
    const val DEVICE_INSTALL_URL_DEV = "d7m0A3MFCcAJeHJwFXIof5hf0qmUbw2ZpIm4fc+KyVdkH8Yf2TBXZum9LCaA5bJs"
}
