/*
 * Declares the app's HTTP API as Retrofit endpoints, each a Kotlin suspend function seen from
 * Java: the trailing Continuation stands for the suspended caller, and the Object return is how
 * the suspend call surfaces. Every endpoint is a POST, sent either as a form built from @Field
 * values or as a prebuilt RequestBody. Calls typed with Response let the caller inspect the status
 * and error body. The three paged calls return the parsed body alone, so Retrofit throws on a
 * non-2xx status instead. Four paths are declared twice, each time with different parameters or
 * result types.
 */
package app.api;

import kotlin.coroutines.Continuation;

import com.dortetra.android.data.local.model.ActiveSubscription;
import com.dortetra.android.data.local.model.Competition;
import com.dortetra.android.data.local.model.CompetitionRules;
import com.dortetra.android.data.local.model.Exam;
import com.dortetra.android.data.local.model.ExamYear;
import com.dortetra.android.data.local.model.Notifications;
import com.dortetra.android.data.local.model.Payment;
import com.dortetra.android.data.local.model.PaymentMethods;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizList;
import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.Subject;
import com.dortetra.android.data.local.model.Suggestion;
import com.dortetra.android.data.local.model.Summary;
import com.dortetra.android.data.remote.response.ApiResponse;
import com.dortetra.android.data.remote.response.ApiResponseObject;
import com.dortetra.android.data.remote.response.ChangeImageResponse;
import com.dortetra.android.data.remote.response.CompetitionResponse;
import com.dortetra.android.data.remote.response.DashboardResponse;
import com.dortetra.android.data.remote.response.LoginResponse;
import com.dortetra.android.data.remote.response.NoticeResponse;
import com.dortetra.android.data.remote.response.QuizApiResponse;
import com.dortetra.android.data.remote.response.QuizDetailResponse;
import com.dortetra.android.data.remote.response.SingleResponse;

import retrofit2.Response;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface ApiService {

    /**
     * Same path as getSuggestedExamYears, but it sends subject_id instead of subject and reads the
     * rows as ExamYear rather than Suggestion.
     */
    @FormUrlEncoded @POST("suggestions/exam-years") Object getExamYearsBySubjectId(
            @retrofit2.http.Field("subject_id")
            String subjectId,
            Continuation<? super Response<ApiResponse<ExamYear>>> continuation);

    /**
     * The body is sent as given, and its content type comes from the RequestBody itself, not from
     * this declaration.
     */
    @POST("subscriptions/pay") Object payForSubscription(
            @retrofit2.http.Body RequestBody body,
            Continuation<? super Response<SingleResponse>> continuation);

    @POST("auth/profile/change-image") Object changeProfileImage(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<ChangeImageResponse>> continuation);

    /**
     * signIn, signUp and both verify calls all reply with LoginResponse; this one takes a prebuilt
     * body rather than form fields.
     */
    @POST("auth/signup") Object signUp(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<LoginResponse>> continuation);

    @FormUrlEncoded @POST("suggestions/exam-years") Object getSuggestedExamYears(
            @retrofit2.http.Field("subject")
            String subject,
            Continuation<? super Response<ApiResponse<Suggestion>>> continuation);

    /**
     * Like the other parameterless calls here, the POST goes out with an empty body.
     */
    @POST("notice") Object getNotice(Continuation<? super Response<NoticeResponse>> continuation);

    @POST("subscriptions/isactive") Object getActiveSubscription(
            Continuation<? super Response<ApiResponseObject<ActiveSubscription>>> continuation);

    @FormUrlEncoded @POST("auth/profile/change-region") Object changeRegion(
            @retrofit2.http.Field("region")
            String region,
            Continuation<? super Response<SingleResponse>> continuation);

    @POST("dashboard") Object getDashboard(Continuation<? super Response<ApiResponseObject<DashboardResponse>>> continuation);

    @POST("subscriptions/pricing") Object getPricing(Continuation<? super Response<ApiResponseObject<Payment>>> continuation);

    /**
     * page_no and subject_id go out as form fields, and a null pageNo is left out of the form
     * rather than sent. The result is the body itself, so an HTTP error surfaces as an exception,
     * not as a Response to check.
     */
    @FormUrlEncoded @POST("exams/bysubject-exam") Object getExamsBySubject(
            @retrofit2.http.Field("page_no")
            Integer pageNo,
            @retrofit2.http.Field("subject_id")
            String subjectId,
            Continuation<? super ApiResponse<Exam>> continuation);

    @POST("subscriptions/payment-methods") Object getPaymentMethods(
            Continuation<? super Response<ApiResponse<PaymentMethods>>> continuation);

    /**
     * Paged like getExamsBySubject: page_no goes out as a form field and the result is the parsed
     * body.
     */
    @FormUrlEncoded @POST("quiz/list-quiz") Object listQuizzes(
            @retrofit2.http.Field("page_no")
            Integer pageNo,
            Continuation<? super ApiResponse<QuizList>> continuation);

    @POST("auth/profile/change-phone") Object changePhone(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<SingleResponse>> continuation);

    /**
     * Posts the same form as AuthRefreshService.refreshToken but returns the full Response, so the
     * status and headers stay visible.
     */
    @FormUrlEncoded @POST("auth/refresh-token") Object refreshTokenWithLogin(
            @retrofit2.http.Field("device")
            String device,
            @retrofit2.http.Field("fb_token")
            String fbToken,
            Continuation<? super Response<LoginResponse>> continuation);

    @FormUrlEncoded @POST("quiz/detail-quiz") Object getQuizDetail(
            @retrofit2.http.Field("quiz")
            String quiz,
            Continuation<? super Response<QuizDetailResponse>> continuation);

    /**
     * saveQuizResult posts to this same path; here the reply is parsed as an ApiResponseObject of
     * Summary.
     */
    @POST("quiz/save-quiz") Object saveQuiz(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<ApiResponseObject<Summary>>> continuation);

    @POST("suggestions/subjects") Object getSuggestedSubjects(
            Continuation<? super Response<ApiResponse<Suggestion>>> continuation);

    /**
     * The leading slash makes Retrofit resolve the path against the host root, dropping any path
     * segment of the base URL; verifySignUp and askChatGpt do the same.
     */
    @POST("/auth/signin/verify") Object verifySignIn(
            @retrofit2.http.Body
            RequestBody body,
            Continuation<? super Response<LoginResponse>> continuation);

    /**
     * resendSignUpCode mirrors this call on the signup path with the same phone field.
     */
    @FormUrlEncoded @POST("auth/signin/resend") Object resendSignInCode(
            @retrofit2.http.Field("phone")
            String phone,
            Continuation<? super Response<SingleResponse>> continuation);

    /**
     * Shares suggestions/subjects with getSuggestedSubjects but parses the items as Subject.
     */
    @POST("suggestions/subjects") Object getSubjects(Continuation<? super Response<ApiResponse<Subject>>> continuation);

    /**
     * getCompetitionDetails posts to the same path and reads the reply as an ApiResponseObject of
     * Competition instead of CompetitionResponse.
     */
    @POST("competition") Object getCompetition(Continuation<? super Response<CompetitionResponse>> continuation);

    @POST("exams/save-exam") Object saveExam(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<ApiResponseObject<Summary>>> continuation);

    @POST("quiz/save-quiz") Object saveQuizResult(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<SingleResponse>> continuation);

    @POST("suggestions/grades") Object getGrades(Continuation<? super Response<ApiResponse<Suggestion>>> continuation);

    @FormUrlEncoded @POST("auth/profile/change-name") Object changeName(
            @retrofit2.http.Field("name")
            String name,
            Continuation<? super Response<SingleResponse>> continuation);

    @POST("competition-info") Object getCompetitionInfo(Continuation<? super Response<ApiResponseObject<CompetitionRules>>> continuation);

    @POST("/chatgpt/ask") Object askChatGpt(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<SingleResponse>> continuation);

    @POST("study") Object getStudy(Continuation<? super Response<ApiResponse<Study>>> continuation);

    @FormUrlEncoded @POST("auth/signup/resend") Object resendSignUpCode(
            @retrofit2.http.Field("phone")
            String phone,
            Continuation<? super Response<SingleResponse>> continuation);

    /**
     * Uses the same QuizDetailResponse as getQuizDetail, with the form key exam instead of quiz.
     */
    @FormUrlEncoded @POST("exams/detail-exam") Object getExamDetail(
            @retrofit2.http.Field("exam")
            String exam,
            Continuation<? super Response<QuizDetailResponse>> continuation);

    /**
     * Unlike getExamDetail, this sends a raw body and gets back a list of Quiz.
     */
    @POST("exams/download-exam") Object downloadExam(
            @retrofit2.http.Body
            RequestBody body,
            Continuation<? super Response<ApiResponse<Quiz>>> continuation);

    @POST("/auth/signup/verify") Object verifySignUp(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Paged the same way as listQuizzes.
     */
    @FormUrlEncoded @POST("notifications") Object getNotifications(
            @retrofit2.http.Field("page_no")
            Integer pageNo,
            Continuation<? super ApiResponse<Notifications>> continuation);

    /**
     * numberOfQuestions is a String, so the caller formats the count; its field name is camel case
     * while the other form keys here are snake case.
     */
    @FormUrlEncoded @POST("quiz/new-quiz") Object newQuiz(
            @retrofit2.http.Field("subject")
            String subject,
            @retrofit2.http.Field("numberOfQuestions")
            String numberOfQuestions,
            Continuation<? super Response<QuizApiResponse<Quiz>>> continuation);

    @POST("auth/signin") Object signIn(@retrofit2.http.Body RequestBody body,
            Continuation<? super Response<LoginResponse>> continuation);

    @FormUrlEncoded @POST("auth/profile/change-department") Object changeDepartment(
            @retrofit2.http.Field("department")
            String department,
            Continuation<? super Response<SingleResponse>> continuation);

    @POST("competition") Object getCompetitionDetails(Continuation<? super Response<ApiResponseObject<Competition>>> continuation);

    @FormUrlEncoded @POST("auth/profile/change-school") Object changeSchool(
            @retrofit2.http.Field("school")
            String school,
            Continuation<? super Response<SingleResponse>> continuation);

    /**
     * Shares QuizApiResponse<Quiz> with newQuiz, keyed by subject and year instead of by a
     * question count.
     */
    @FormUrlEncoded @POST("exams/new-exam") Object newExam(@retrofit2.http.Field("subject")
                                                           String subject, @retrofit2.http.Field("year") String year,
            Continuation<? super Response<QuizApiResponse<Quiz>>> continuation);

}
