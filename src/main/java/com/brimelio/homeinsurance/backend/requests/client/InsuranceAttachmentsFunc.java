/*
 * Singleton Func1 that casts its argument to a List, passes it to
 * InsuranceApiClient._lambda$getInsuranceAttachments$3, then returns that same list instance as
 * the mapped value.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import java.util.List;

import rx.functions.Func1;

public final class InsuranceAttachmentsFunc implements Func1 {
   public static final InsuranceAttachmentsFunc INSTANCE = new InsuranceAttachmentsFunc();

   private InsuranceAttachmentsFunc() {}

   @Override
   public final Object call(Object attachments) {
      List list = (List) attachments;
      InsuranceApiClient._lambda$getInsuranceAttachments$3(list);
      return list;
   }
}
