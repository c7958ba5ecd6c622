/*
 * Func1 bound to one InsuranceApiClient: it casts its argument to a List, passes it to that
 * client's _lambda$getInsurances$0$InsuranceApiClient, then returns the same list as the mapped
 * value.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import java.util.List;

import rx.functions.Func1;

public final class InsuranceListFunc implements Func1 {
   public final InsuranceApiClient client;

   public InsuranceListFunc(InsuranceApiClient client) {
      this.client = client;
   }

   @Override
   public final Object call(Object insurances) {
      List list = (List) insurances;
      this.client._lambda$getInsurances$0$InsuranceApiClient(list);
      return list;
   }
}
