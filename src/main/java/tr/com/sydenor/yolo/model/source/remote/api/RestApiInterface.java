/*
 * Maps the backend's api/v2.0 REST endpoints to Retrofit methods for ride booking and estimates,
 * cards, promo codes, location tags, business and family profiles, rider sign-up and login, and
 * account updates. On each method, the annotations fix the HTTP verb and relative path. @Path
 * arguments fill the placeholders, and @Body objects are serialized by the configured converter.
 * Results arrive through RxJava Observables. The methods are independent: nothing here enforces a
 * call order or shares state between them.
 */
package tr.com.sydenor.yolo.model.source.remote.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import tr.com.sydenor.yolo.model.source.local.data.LocationForEstimate;
import tr.com.sydenor.yolo.model.source.remote.data.BusinessProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.FamilyProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.FieldData;
import tr.com.sydenor.yolo.model.source.remote.data.PasswordData;
import tr.com.sydenor.yolo.model.source.remote.data.PhoneCodeData;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileInviteData;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.SelectedProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.TokenData;
import tr.com.sydenor.yolo.model.source.remote.data.UpdatedBusinessProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagRequest;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.card.AddCardRequest;
import tr.com.sydenor.yolo.model.source.remote.data.card.changecard.ChangeCardRequest;
import tr.com.sydenor.yolo.model.source.remote.data.card.changecard.ChangeCardResponse;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.GetCardsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.EstimateResponse;
import tr.com.sydenor.yolo.model.source.remote.data.facebook_login.FacebookLoginResponse;
import tr.com.sydenor.yolo.model.source.remote.data.history.HistoryRidesResponse;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.CheckIllegibilityRequest;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.CheckIllegibilityResponse;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTagsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RateDriverRequest;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RateDriverResponse;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RatingTagsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripsResponse;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.BookTripRequest;
import tr.com.sydenor.yolo.model.source.remote.data.trip.book.EditFutureTripTimeRequest;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellAuthRequest;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellLoginUserResponse;

/**
 * Method names and paths do not always match (promocodeIdSelected hits enablePromocode,
 * addPromocode hits getCode), so match calls to server routes by path rather than by name.
 */
public interface RestApiInterface {

    /**
     * Same POST path as editFutureTripTime; the two calls differ only in their body type,
     * BookTripRequest here versus EditFutureTripTimeRequest there.
     */
    @POST("api/v2.0/rides/book/future")
    Observable<ResponseData> bookFutureTrip(@Body BookTripRequest bookTripRequest);

    @POST("api/v2.0/loc-tags/user/tags/")
    Observable<LocationTagsResponse> addLocationTag(@Body LocationTag locationTag);

    /**
     * A PUT with no body, so the id travels only in the path; it parses into PromotionsResponse,
     * the same type getPromotions returns.
     */
    @PUT("api/v2.0/promocodes/riders/enablePromocode/{userPcId}")
    Observable<PromotionsResponse> promocodeIdSelected(@Path("userPcId") String userPcId);

    /**
     * Sends the changes as an UpdatedBusinessProfileData body rather than the BusinessProfileData
     * used for creation, and only a plain ResponseData comes back.
     */
    @PUT("api/v2.0/companies/{companyId}")
    Observable<ResponseData> updateBusinessProfile(@Path("companyId") String companyId, @Body UpdatedBusinessProfileData businessProfileData);

    /**
     * Unlike updateBusinessProfile, the result is typed ResponseData<BusinessProfileData>, so the
     * payload is parsed into a business profile.
     */
    @POST("api/v2.0/companies/{companyId}/addMember")
    Observable<ResponseData<BusinessProfileData>> addBusinessMember(@Path("companyId") String companyId, @Body ProfileInviteData profileInviteData);

    /**
     * leaveBusinessProfile and deleteBusinessProfile both use DELETE under companies/{profileId}
     * and differ only by the /leave suffix.
     */
    @DELETE("api/v2.0/companies/{profileId}/leave")
    Observable<ResponseData> leaveBusinessProfile(@Path("profileId") String profileId);

    @DELETE("api/v2.0/companies/{profileId}")
    Observable<ResponseData> deleteBusinessProfile(@Path("profileId") String profileId);

    /**
     * Returns ResponseData<BusinessProfileData>, so the created profile's payload is parsed, as
     * with addBusinessMember.
     */
    @POST("api/v2.0/companies/create")
    Observable<ResponseData<BusinessProfileData>> createBusinessProfile(@Body BusinessProfileData businessProfileData);

    /**
     * Creating a family takes only ProfileInviteData, whereas createBusinessProfile sends a full
     * BusinessProfileData body.
     */
    @POST("api/v2.0/families/create")
    Observable<ResponseData<FamilyProfileData>> createFamilyProfile(@Body ProfileInviteData inviteData);

    /**
     * Takes the same ProfileInviteData body as createFamilyProfile, with the family id added in
     * the path.
     */
    @POST("api/v2.0/families/{familyId}/addMember")
    Observable<ResponseData<FamilyProfileData>> addFamilyMember(@Path("familyId") String familyId, @Body ProfileInviteData inviteData);

    /**
     * Delete and edit share the tags/{id} path with different verbs, and both return
     * LocationTagsResponse like getLocationTags and addLocationTag.
     */
    @DELETE("api/v2.0/loc-tags/user/tags/{id}")
    Observable<LocationTagsResponse> deleteLocationTag(@Path("id") String id);

    @PUT("api/v2.0/loc-tags/user/tags/{id}")
    Observable<LocationTagsResponse> editLocationTag(@Path("id") String id, @Body LocationTag locationTag);

    @GET("api/v2.0/promocodes/riders/getCode/{promoCode}")
    Observable<ResponseData> addPromocode(@Path("promoCode") String promoCode);

    @GET("api/v2.0/users/accept/{inviteCode}")
    Observable<ResponseData> acceptInviteCode(@Path("inviteCode") String inviteCode);

    @POST("api/v2.0/rides/cancel/policy")
    Observable<ResponseData> sendCancelTag(@Body CancelTagRequest cancelTagRequest);

    @POST("api/v2.0/cards/create")
    Observable<ResponseData> addCard(@Body AddCardRequest card);

    /**
     * Family leave and delete mirror the business pair: the same DELETE verb, told apart only by
     * the /leave suffix.
     */
    @DELETE("api/v2.0/families/{profileId}/leave")
    Observable<ResponseData> leaveFamilyProfile(@Path("profileId") String profileId);

    @DELETE("api/v2.0/families/{profileId}")
    Observable<ResponseData> deleteFamilyProfile(@Path("profileId") String profileId);

    /**
     * Takes and returns its own ChangeCard request and response types rather than the shared
     * ResponseData.
     */
    @POST("api/v2.0/rides/change/card")
    Observable<ChangeCardResponse> changeCard(@Body ChangeCardRequest card);

    /**
     * The card reads all parse GetCardsResponse; getCards takes no argument, while this one and
     * getDefaultCard add a profile id to the path.
     */
    @GET("api/v2.0/cards/rider/profile/{profileId}")
    Observable<GetCardsResponse> getCardsByProfile(@Path("profileId") String profileId);

    /**
     * Card deletion and making a card default are GET requests that carry only the card id in the
     * path, with no body.
     */
    @GET("api/v2.0/cards/rider/delete/{cardId}")
    Observable<ResponseData> deleteCard(@Path("cardId") String cardId);

    @GET("api/v2.0/cards/rider")
    Observable<GetCardsResponse> getCards();

    @GET("api/v2.0/cards/rider/profile/default/{profileId}")
    Observable<GetCardsResponse> getDefaultCard(@Path("profileId") String profileId);

    @GET("api/v2.0/cards/default/{cardId}")
    Observable<ResponseData> makeCardDefault(@Path("cardId") String cardId);

    /**
     * Instant and future estimates post the same LocationForEstimate body and parse the same
     * EstimateResponse; only the path segment differs.
     */
    @POST("api/v2.0/prices/estimate")
    Observable<EstimateResponse> getInstantEstimate(@Body LocationForEstimate estimate);

    @POST("api/v2.0/prices/estimate-future")
    Observable<EstimateResponse> getFutureEstimate(@Body LocationForEstimate estimate);

    @GET("api/v2.0/cancel-tags/riders")
    Observable<CancelTagsResponse> getCancelTags();

    @GET("api/v2.0/promocodes/riders/activePromocodes")
    Observable<PromotionsResponse> getPromotions();

    @POST("api/v2.0/riders/illegibility/check")
    Observable<CheckIllegibilityResponse> checkIllegibility(@Body CheckIllegibilityRequest request);

    /**
     * The trailing 5 is a fixed part of the path, not a parameter, so callers cannot change it.
     */
    @GET("api/v2.0/rides/history/5")
    Observable<HistoryRidesResponse> getSearchHistory();

    @GET("api/v2.0/trips/past/rider")
    Observable<TripsResponse> getPastTrips();

    /**
     * Rating posts a RateDriverRequest; getRatingTags returns the tag presets that belong to the
     * same rating area.
     */
    @POST("api/v2.0/trips/rate")
    Observable<RateDriverResponse> rate(@Body RateDriverRequest rateRequest);

    @GET("api/v2.0/loc-tags/user/tags")
    Observable<LocationTagsResponse> getLocationTags();

    /**
     * Calls typed ResponseBody return the raw HTTP body without a converter, so callers must parse
     * or close it themselves; checkPhone, by contrast, is parsed into ResponseData.
     */
    @POST("api/v2.0/riders/social/check")
    Observable<ResponseBody> checkSocial(@Body UserData userData);

    @POST("api/v2.0/riders/phone/check")
    Observable<ResponseData> checkPhone(@Body UserData userData);

    /**
     * addPassword and checkPassword are the only calls here that parse a TokenData payload from
     * the response.
     */
    @POST("api/v2.0/riders/password/add")
    Observable<ResponseData<TokenData>> addPassword(@Body UserData userData);

    @POST("api/v2.0/riders/phone/verify")
    Observable<ResponseData> verifyPhoneCode(@Body PhoneCodeData phoneCodeData);

    @POST("api/v2.0/riders/profile/add")
    Observable<ResponseBody> addProfileInfo(@Body UserData userData);

    @POST("api/v2.0/riders/email/add")
    Observable<ResponseBody> attachEmail(@Body UserData userData);

    @POST("api/v2.0/riders/password/check")
    Observable<ResponseData<TokenData>> checkPassword(@Body UserData userData);

    /**
     * Facebook login parses into its own FacebookLoginResponse, while Google login yields plain
     * ResponseData, so their results need different handling.
     */
    @POST("api/v2.0/riders/login/facebook")
    Observable<FacebookLoginResponse> facebookLogin(@Body UserData userData);

    @POST("api/v2.0/riders/login/google")
    Observable<ResponseData> googleLogin(@Body UserData userData);

    @POST("api/v2.0/users/password/reset/request")
    Observable<ResponseBody> resetPassword(@Body UserData userData);

    @POST("api/v2.0/riders/phone/resendcode")
    Observable<ResponseBody> resendPhoneCode(@Body UserData userData);

    @POST("api/v2.0/riders/turkcell/reg")
    Observable<TurkcellLoginUserResponse> turkcellUserRegistration(@Body TurkcellAuthRequest turkcellAuthRequest);

    /**
     * The profile comes back as ResponseData<UserData>, the same type that many sign-up calls send
     * as their body.
     */
    @GET("api/v2.0/riders/profile")
    Observable<ResponseData<UserData>> getProfile();

    /**
     * A single FieldData body drives this generic user update, and the raw ResponseBody is
     * returned unparsed.
     */
    @PUT("api/v2.0/users/update")
    Observable<ResponseBody> updateUserField(@Body FieldData fieldData);

    /**
     * The check returns its payload as a String inside ResponseData, and shares the
     * users/password/reset prefix with the reset request and update calls.
     */
    @POST("api/v2.0/users/password/reset/checkToken")
    Observable<ResponseData<String>> checkResetPasswordToken(@Body UserData userData);

    /**
     * Java picks between the two updatePassword overloads by argument type: a UserData POSTs to
     * reset/update, while a PasswordData PUTs to password/update.
     */
    @POST("api/v2.0/users/password/reset/update")
    Observable<ResponseBody> updatePassword(@Body UserData userData);

    /**
     * The body is left untyped as Object; with the RxJava adapter, a non-2xx status arrives as an
     * error rather than as an emitted item.
     */
    @GET("api/v2.0/users/jwt/check")
    Observable<Object> checkToken();

    @Multipart
    @PUT("api/v2.0/users/upload/photo")
    Observable<ResponseData<String>> postUserPhoto(@Part MultipartBody.Part image);

    @PUT("api/v2.0/users/password/update")
    Observable<ResponseBody> updatePassword(@Body PasswordData passwordData);

    /**
     * Reuses bookFutureTrip's POST path and verb, sending an EditFutureTripTimeRequest body
     * instead of BookTripRequest.
     */
    @POST("api/v2.0/rides/book/future")
    Observable<ResponseData> editFutureTripTime(@Body EditFutureTripTimeRequest editFutureTripTimeRequest);

    /**
     * Cancels by ride id through a GET request with no body.
     */
    @GET("api/v2.0/rides/cancel/{rideId}")
    Observable<ResponseData> cancelFutureTrip(@Path("rideId") String rideId);

    @GET("api/v2.0/rides/rider/future-booking")
    Observable<FutureTripsResponse> getFutureTrips();

    @GET("api/v2.0/rating-presets/rider-tags")
    Observable<RatingTagsResponse> getRatingTags();

    /**
     * A PUT whose body names the selected profile; only plain ResponseData comes back.
     */
    @PUT("api/v2.0/users/switchProfile")
    Observable<ResponseData> selectProfile(@Body SelectedProfileData selectedProfileData);
}
