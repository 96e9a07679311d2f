/*
 * Binds list rows of seven kinds: academic-year names, competition questions, exam questions that
 * may carry a passage, home menu entries, payment methods, downloaded resources and study
 * documents. The constructor picks one kind for each adapter. That choice is stored in viewType,
 * and the same field drives both the layout switch in onCreateViewHolder and the binding switch in
 * onBindViewHolder. Each case number in one switch must therefore build the holder type that the
 * same case in the other switch casts to. Items come from the parent list adapter through getItem.
 * Each bind stores its item on the holder, and every holder is given this adapter.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditableValueRowBinding;
import app.binding.SimpleTextBinding;
import app.binding.TitleIconBinding;
import app.data.EmptyStateBinding;
import app.home.ui.HomeMenuViewHolder;
import app.payment.PaymentMethodViewHolder;
import app.ui.DownloadedResourceViewHolder;
import app.ui.StudyViewHolder;
import app.ui.results.QuestionViewHolder;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.CompetitionQuestions;
import com.dortetra.android.data.local.model.HomeMenu;
import com.dortetra.android.data.local.model.PaymentMethods;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.local.model.QuizOptions;
import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.SubjectWithYear;
import com.dortetra.android.util.Constants;
import com.google.android.material.imageview.ShapeableImageView;

import crypto.ViewInflater;

import crypto.i_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import math.LogConstants;

import utils.CoroutineUtils;

import recycler.BaseViewHolder;
import t1.ItemListAdapter;


public final class MultiItemAdapter extends ItemListAdapter {
    /**
     * Fixed for the adapter's lifetime. Values 0 through 5 have their own cases, while 6,
     * negatives and anything larger fall to the study row in both switches.
     */
    public final int viewType;
    /**
     * Stored but never invoked in this class; holders can reach it through the adapter reference
     * they receive.
     */
    public final Function1 callback;

    public MultiItemAdapter(int viewType, Function1 callback) {
        // The nested conditional maps the row kind to the number passed to ItemDiffCallback. For
        // example, viewType 3 passes 7 and viewType 5 passes 14, while 0 and any value outside 1
        // to 6 pass 0.
        super(new ItemDiffCallback(viewType == 1 ? 1 : viewType == 2 ? 2 : viewType == 3 ? 7 : viewType == 4 ? 9 : viewType == 5 ? 14 : viewType == 6 ? 15 : 0));
        this.viewType = viewType;
        this.callback = callback;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // The layout is inflated against the parent without attaching to it, since
                // RecyclerView adds the row itself.
                View view = ViewInflater.inflate(parent, "parent", R.layout.item_academic_year, parent, false);
                TextView textViewname = (TextView)CoroutineUtils.findChildViewById(view, R.id.name_tv);
                // A missing required child fails here with its resource name in the message.
                // Otherwise a null would sit in the binding and only fail later, during bind.
                if(textViewname == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name_tv)));
                }
                SimpleTextBinding addyearBinding = new SimpleTextBinding((ConstraintLayout) view, textViewname,1);
                return new SubjectViewHolder(this, addyearBinding);
            case 1:
                // The competition-question row needs five children, each checked the same way
                // before any binding is built.
                View view_parent = ViewInflater.inflate(parent, "parent", R.layout.item_comp_multiple_choice, parent, false);
                View view_image = (ImageView)CoroutineUtils.findChildViewById(view_parent, R.id.image);
                if(view_image == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view_parent.getResources().getResourceName(R.id.image))); }
                View view_number = (TextView)CoroutineUtils.findChildViewById(view_parent, R.id.number);
                if(view_number == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view_parent.getResources().getResourceName(R.id.number)));
                }
                View view_options_rg = (RadioGroup)CoroutineUtils.findChildViewById(view_parent, R.id.options_rg);
                if(view_options_rg == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view_parent.getResources().getResourceName(R.id.options_rg)));
                }
                View view_question = (TextView)CoroutineUtils.findChildViewById(view_parent, R.id.question);
                if(view_question == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view_parent.getResources().getResourceName(R.id.question)));
                }
                View view_subject = (TextView)CoroutineUtils.findChildViewById(view_parent, R.id.subject);
                if(view_subject == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view_parent.getResources().getResourceName(R.id.subject)));
                }
                // The binding takes the views in this order: root, image, number, option group,
                // question, subject. Case 1 in onBindViewHolder reads them back through this same
                // binding.
                x_2 compmultchoiceBinding = new x_2((ConstraintLayout)view_parent, (ImageView)view_image, (TextView)view_number, (RadioGroup)view_options_rg, (TextView)view_question, (TextView)view_subject,7);
                return new QuestionViewHolder(this, compmultchoiceBinding);
            case 2:
                i_2.q(parent, "parent");
                LayoutInflater layoutinflater2 = LayoutInflater.from(parent.getContext());
                // Unlike the other cases, this one builds its binding through x_2.h from a
                // LayoutInflater on the parent's context. It does not inflate the layout and look
                // up children here.
                x_2 examqBinding = x_2.h(layoutinflater2, parent);
                // This is a different QuestionViewHolder from case 1, written fully qualified
                // because both share a simple name; case 2 of onBindViewHolder casts to this one.
                return new app.exam.download.QuestionViewHolder(this,examqBinding);
            case 3:
                View view_inflateelve = ViewInflater.inflate(parent, "parent", R.layout.item_home_menu, parent, false);
                ImageView iconImageView = (ImageView)CoroutineUtils.findChildViewById(view_inflateelve, R.id.icon);
                if(iconImageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view_inflateelve.getResources().getResourceName(R.id.icon)));
                }
                TextView nameTextView = (TextView)CoroutineUtils.findChildViewById(view_inflateelve, R.id.name);
                if(nameTextView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view_inflateelve.getResources().getResourceName(R.id.name)));
                }
                TitleIconBinding titleIconBinding = new TitleIconBinding((ConstraintLayout)view_inflateelve,iconImageView,nameTextView,1);
                return new HomeMenuViewHolder(this, titleIconBinding);

            case 4:
                View paymentmethodview_inflateelve = ViewInflater.inflate(parent, "parent", R.layout.item_payment_method, parent, false);
                // The payment image must be a ShapeableImageView, because the binding and the
                // payment bind branch both cast it to that type.
                ShapeableImageView shapeableImageView = (ShapeableImageView)CoroutineUtils.findChildViewById(paymentmethodview_inflateelve, R.id.payment_img);
                if(shapeableImageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(paymentmethodview_inflateelve.getResources().getResourceName(R.id.payment_img)));
                }
                TextView paymentNameTextView = (TextView)CoroutineUtils.findChildViewById(paymentmethodview_inflateelve, R.id.payment_name);
                if(paymentNameTextView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(paymentmethodview_inflateelve.getResources().getResourceName(R.id.payment_name)));
                }
                EmptyStateBinding paymentemptyStateBinding = new EmptyStateBinding((ConstraintLayout)paymentmethodview_inflateelve,shapeableImageView,paymentNameTextView,21);
                return new PaymentMethodViewHolder(this, paymentemptyStateBinding);
                case 5:
                // The downloaded-resource row needs five children: icon, name, size, subject and a
                // more-options image.
                View downloadedresourceview_parent = ViewInflater.inflate(parent, "parent",R.layout.item_downloaded_resource, parent,false);
                ImageView imageViewdownloadedresource = (ImageView)CoroutineUtils.findChildViewById(downloadedresourceview_parent, R.id.doc_image);
                if(imageViewdownloadedresource == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(downloadedresourceview_parent.getResources().getResourceName(R.id.doc_image)));
                }
                TextView textViewdownloadedresourcename = (TextView)CoroutineUtils.findChildViewById(downloadedresourceview_parent, R.id.doc_name);
                if(textViewdownloadedresourcename == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(downloadedresourceview_parent.getResources().getResourceName(R.id.doc_name)));
                }
                TextView textViewdownloadedresourcesize = (TextView)CoroutineUtils.findChildViewById(downloadedresourceview_parent, R.id.doc_size);
                if(textViewdownloadedresourcesize == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(downloadedresourceview_parent.getResources().getResourceName(R.id.doc_size)));
                }
                TextView textViewdownloadedresourcesubject = (TextView)CoroutineUtils.findChildViewById(downloadedresourceview_parent, R.id.doc_subject);
                if(textViewdownloadedresourcesubject == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(downloadedresourceview_parent.getResources().getResourceName(R.id.doc_subject)));
                }
                ImageView imageViewmoreimgV = (ImageView)CoroutineUtils.findChildViewById(downloadedresourceview_parent, R.id.more_imgV);
                if(imageViewmoreimgV == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(downloadedresourceview_parent.getResources().getResourceName(R.id.more_imgV)));
                }
                x_2 downloadedBinding = new x_2((ConstraintLayout)downloadedresourceview_parent, (ImageView)imageViewdownloadedresource,(TextView)textViewdownloadedresourcename,(TextView)textViewdownloadedresourcesize,(TextView)textViewdownloadedresourcesubject,(ImageView)imageViewmoreimgV,9);
                return new DownloadedResourceViewHolder(this,downloadedBinding);

                default:
                // Reached for viewType 6 and every value without its own case. It uses the same
                // doc_image, doc_name and doc_subject ids as case 5, but a different layout with
                // no size or more-options view.
                View study_inflateelve = ViewInflater.inflate(parent, "parent", R.layout.item_study, parent, false);
                ImageView imageViewstudydocImage = (ImageView)CoroutineUtils.findChildViewById(study_inflateelve, R.id.doc_image);
                if(imageViewstudydocImage == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(study_inflateelve.getResources().getResourceName(R.id.doc_image)));
                }
                TextView textViewstudydocName = (TextView)CoroutineUtils.findChildViewById(study_inflateelve, R.id.doc_name);
                if(textViewstudydocName == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(study_inflateelve.getResources().getResourceName(R.id.doc_name)));
                }
                TextView viewz_subject = (TextView)CoroutineUtils.findChildViewById(study_inflateelve, R.id.doc_subject);
                if(viewz_subject == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(study_inflateelve.getResources().getResourceName(R.id.doc_subject)));
                }
                EditableValueRowBinding studyBinding = new EditableValueRowBinding((ConstraintLayout)study_inflateelve,(ImageView)imageViewstudydocImage,(TextView)textViewstudydocName,(TextView)viewz_subject,2);
                return new StudyViewHolder(this,studyBinding);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both locals are assigned inside their own branches before any read. result is 0 when a
        // passage is present and 1 otherwise; crap holds the chosen icon drawable id.
        int result;

        int crap;
        switch (this.viewType) {
            case 0:
                // The cast holds only because onCreateViewHolder built a SubjectViewHolder for the
                // same viewType.
                SubjectViewHolder subjectviewholder = (SubjectViewHolder) holder;
                SubjectWithYear academicyearddata = (SubjectWithYear) getItem(position);
                // A null item skips the view updates and leaves whatever the recycled row last
                // showed. The holder field below is still overwritten.
                if (academicyearddata != null) {
                    subjectviewholder.binding.label.setText(academicyearddata.getName());
                }
                subjectviewholder.subject = academicyearddata;
                return;
            case 1:
                QuestionViewHolder questionviewholder = (QuestionViewHolder) holder;
                CompetitionQuestions mocktestquestiondata = (CompetitionQuestions) getItem(position);
                if (mocktestquestiondata != null) {
                    x_2 mocktestingbinding_ = questionviewholder.binding;
                    ((TextView) mocktestingbinding_.g).setText(mocktestquestiondata.getSubject());
                    ((TextView) mocktestingbinding_.d).setText((questionviewholder.getAdapterPosition() + 1)+ ".");
                    TextView textView = (TextView) mocktestingbinding_.f;
                    i_2.p(textView, "binding.question");
                    i_2.H(textView, mocktestquestiondata.getQuestionText());
                    // A recycled row drops the options of the question it showed before.
                    ((RadioGroup) mocktestingbinding_.e).removeAllViews();
                    // Options are counted from 1, so the first four get the drawables options_1 to
                    // options_4. A fifth or later option gets no setButtonDrawable call and keeps
                    // the default RadioButton button.
                    int opcounted = 0;
                    Iterator<QuizOptions> iterator = mocktestquestiondata.getOptions().iterator();
                    while (iterator.hasNext()) {
                        QuizOptions options = iterator.next();
                        ++opcounted;
                        // A fresh button is created on every bind from the row's context.
                        // setPadding takes pixels, so 25 is not scaled for screen density.
                        RadioButton radioButton = new RadioButton(questionviewholder.itemView.getContext());
                        radioButton.setBackgroundResource(R.drawable.options_background);
                        radioButton.setPadding(25, 25, 25, 25);
                        if (opcounted != 1) {

                            if (opcounted != 2) {
                                if (opcounted != 3) {

                                    if (opcounted == 4) {
                                        radioButton.setButtonDrawable(R.drawable.options_4);
                                    }
                                } else {
                                    radioButton.setButtonDrawable(R.drawable.options_3);
                                }
                            } else {
                                radioButton.setButtonDrawable(R.drawable.options_2);
                            }
                        } else {
                            radioButton.setButtonDrawable(R.drawable.options_1);
                        }
                        i_2.H(radioButton, options.getValue());
                        // The button's view id is set to the option id. RadioGroup.check after the
                        // loop selects by that id, so the stored checked id must be one of the
                        // option ids, or -1 to clear the selection.
                        radioButton.setId(options.getId());
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each option spans the
                        // group's width and wraps its text height; topMargin 15 is in pixels.
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-1, -2);
                        params.topMargin = 15;
                        ((RadioGroup) mocktestingbinding_.e).addView(radioButton, params);
                    }
                    ((RadioGroup) mocktestingbinding_.e).check(mocktestquestiondata.getCheckedId());
                }
                // Set outside the null check, so a null item also clears the question the holder
                // kept from its previous position.
                questionviewholder.questions = mocktestquestiondata;
                return;
            case 2:
                app.exam.download.QuestionViewHolder not_mocktestviewholder = (app.exam.download.QuestionViewHolder) holder;
                Quiz completedexamquestiondata = (Quiz) getItem(position);
                if (completedexamquestiondata != null) {
                    //check if passage
                    String passagedata = completedexamquestiondata.getPassage();
                    // Passage rows and question rows share one layout. A null or empty passage
                    // gives result 1 and shows a question; any other text gives 0 and shows the
                    // passage.
                    if (passagedata == null || passagedata.length() == 0) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                    x_2 compassage = not_mocktestviewholder.binding;
                    // Visibility is set in both branches because a recycled holder may have last
                    // shown the other kind. In the passage branch the hidden question views keep
                    // their old content.
                    if (result == 0) {
                        TextView passage = (TextView) compassage.e;
                        i_2.p(passage, "binding.passage");
                        passage.setVisibility(View.VISIBLE);
                        ConstraintLayout questionlayout = (ConstraintLayout) compassage.g;
                        i_2.p(questionlayout, "binding.questionLayout");
                        questionlayout.setVisibility(View.GONE);
                        TextView textViewpass = (TextView) compassage.e;
                        i_2.p(textViewpass, "binding.passage");
                        String passage_ = completedexamquestiondata.getPassage();
                        i_2.m(passage_);
                        i_2.H(textViewpass, passage_);
                    }
                    else {
                        // The passage view is hidden and the question layout shown, then the
                        // number, text and options are rebuilt much as in case 1.
                        TextView passage_txtview = (TextView) compassage.e;
                        i_2.p(passage_txtview, "binding.passage");
                        passage_txtview.setVisibility(View.GONE);
                        ((ConstraintLayout) compassage.g).setVisibility(View.VISIBLE);
                        ((TextView) compassage.c).setText((not_mocktestviewholder.getAdapterPosition() + 1) + ".");
                        TextView textView = (TextView) compassage.f;
                        i_2.p(textView, "binding.question");
                        i_2.H(textView, completedexamquestiondata.getQuestion_text());
                        // The counter maps options 1 to 4 to options_1 to options_4, and later
                        // options keep the default button, just as in case 1.
                        int opcounted = 0;
                        // A recycled row drops the options of the question it showed before.
                        ((RadioGroup) compassage.d).removeAllViews();

                        Iterator<QuizOptions> optionIterator = completedexamquestiondata.getOptions().iterator();

                        while (optionIterator.hasNext()) {
                            QuizOptions options = optionIterator.next();
                            ++opcounted;
                            RadioButton radioButton1 = new RadioButton(not_mocktestviewholder.itemView.getContext());
                            radioButton1.setBackgroundResource(R.drawable.options_background);
                            // Unlike case 1, the option text colour is fixed to black_only through
                            // ContextCompat, whatever text colour the row's theme would give.
                            radioButton1.setTextColor(androidx.core.content.ContextCompat.getColor(radioButton1.getContext(), R.color.black_only));
                            radioButton1.setPadding(25, 25, 25, 25);
                            if (opcounted != 1) {
                                if (opcounted != 2) {
                                    if (opcounted != 3) {
                                        if (opcounted == 4) {
                                            radioButton1.setButtonDrawable(R.drawable.options_4);
                                        }
                                    } else {
                                        radioButton1.setButtonDrawable(R.drawable.options_3);
                                    }
                                } else {
                                    radioButton1.setButtonDrawable(R.drawable.options_2);
                                }
                            } else {
                                radioButton1.setButtonDrawable(R.drawable.options_1);
                            }
                            i_2.H(radioButton1, options.getValue());
                            radioButton1.setId(options.getId());
                            RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(-1, -2);
                            params1.topMargin = 15;
                            ((RadioGroup) compassage.d).addView(radioButton1, params1);
                        }
                        ((RadioGroup) compassage.d).check(completedexamquestiondata.getCheckedId());
                    }
                }
                // Assigned even when the item is null, so the holder never keeps a quiz from an
                // earlier position.
                not_mocktestviewholder.quiz = completedexamquestiondata;
                return;
            case 3:
                HomeMenuViewHolder homemenuviewholder = (HomeMenuViewHolder) holder;
                HomeMenu homemenu = (HomeMenu) this.getItem(position);
                if(homemenu != null) {
                    TitleIconBinding navdrawerbinding_ = homemenuviewholder.binding;
                    // getName returns a string resource id here, which is resolved against the
                    // row's context on every bind.
                    navdrawerbinding_.titleTxt.setText(homemenuviewholder.itemView.getContext().getString(homemenu.getName()));
                    ImageView iconnavmenu = navdrawerbinding_.icon;
                    i_2.p(iconnavmenu, "binding.icon");
                    i_2.O0(iconnavmenu,homemenu.getIcon());
                }
                homemenuviewholder.menu = homemenu;
                return;
            case 4:
                PaymentMethodViewHolder paymentmethodviewholder = (PaymentMethodViewHolder) holder;
                PaymentMethods paymentmethodsadapter = (PaymentMethods) this.getItem(position);
                if(paymentmethodsadapter != null) {
                    EmptyStateBinding methodpayadapter_ = paymentmethodviewholder.binding;
                    ((TextView) methodpayadapter_.paymentName).setText(paymentmethodsadapter.getName());

                    ShapeableImageView imgview = (ShapeableImageView) methodpayadapter_.paymentImg;
                    i_2.p(imgview, "binding.paymentImg");
                    String imageurl_ = paymentmethodsadapter.getImage();
                    // The stored image value is appended to Constants.paymentMethodImageUrl by
                    // plain concatenation, so any path separator must already be part of one side.
                    String url = Constants.paymentMethodImageUrl + imageurl_;
                    i_2.v0(imgview,url,6);
                }
                paymentmethodviewholder.paymentMethods = paymentmethodsadapter;
                return;
                case 5:
                DownloadedResourceViewHolder downloadedresorviewholder = (DownloadedResourceViewHolder) holder;
                Study download_ = (Study) this.getItem(position);
                if(download_ != null) {
                    x_2 downbinding_ = downloadedresorviewholder.binding;
                    TextView downloadname_ = (TextView) downbinding_.d;
                    downloadname_.setText(download_.getFilename());
                    ((TextView) downbinding_.f).setText(download_.getSubject());
                    TextView sub_ = (TextView) downbinding_.e;
                    // file size in bytes shown with binary units
                    long bytes = download_.getSize();
                    // Zero bytes is replaced by 1.0 before the log, so the result is 0 rather than
                    // negative infinity. The quotient is truncated to an int, and dividing it by
                    // 10 below gives the unit index.
                    int digital = (int) (Math.log(bytes != 0L ? bytes : 1.0) / LogConstants.LOG_BASE);
                    // Index y picks the prefix; y of 0 adds no prefix, so the text ends in plain
                    // B.
                    String [] unit_ = new String[]{"", "K", "M", "G", "T", "P", "E", "Z", "Y"};
                    // y of 0 shows no decimals, y of 1 shows one, and anything higher shows two.
                    // For example, 1536 bytes reaching y of 1 is divided by 2^10 and shows as 1.5
                    // KB.
                    int y = digital / 10;
                    int decimalval = 2;
                    if (y == 0)
                        decimalval = 0;
                    else if (y == 1)
                        decimalval = 1;
                    // The pattern is assembled at run time from the chosen decimal count and unit.
                    // String.format uses the default locale, so the decimal separator follows the
                    // device setting.
                    String doc_file_size = String.format("%." + decimalval + "f " + unit_[y] + "B", bytes / Math.pow(2.0, (10 * y)));
                    i_2.p(doc_file_size, "format(format, *args)");
                    sub_.setText(doc_file_size);//set converted size to sub string textview
                    String file_ext = download_.getUrl();
                    ImageView img_docImageView = (ImageView) downbinding_.c;
                    // Matching on the URL's ending is case-sensitive. .PDF, .doc and a URL with
                    // anything after the extension all fall to the generic docs icon.
                    if (file_ext.endsWith(".pdf")) {
                        i_2.p(img_docImageView, "binding.docImage");
                        crap = R.drawable.pdf;
                    } else {
                        if (file_ext.endsWith(".docx")) {
                            i_2.p(img_docImageView, "binding.docImage");
                            crap = R.drawable.word;
                        } else {
                            i_2.p(img_docImageView, "binding.docImage");
                            crap = R.drawable.docs;
                        }
                    }
                    i_2.O0(img_docImageView, crap);
                }
                downloadedresorviewholder.study = download_;
                return;
            default:
                // The default row uses the same icon rule as case 5 but shows no size. editImgv is
                // the view that receives the document icon.
                StudyViewHolder studymodelviewholder = (StudyViewHolder) holder;
                Study studymodel = (Study)getItem(position);
                if(studymodel != null) {
                    EditableValueRowBinding studyadapter_ = studymodelviewholder.binding;
                    studyadapter_.titleLbl.setText(studymodel.getFilename());
                    studyadapter_.valueTv.setText(studymodel.getSubject());
                    String file_ext = studymodel.getUrl();
                    ImageView img_ = studyadapter_.editImgv;
                    if(file_ext.endsWith(".pdf")) {
                        i_2.p(img_, "binding.docImage");
                        crap = R.drawable.pdf;
                    } else {
                        if(file_ext.endsWith(".docx")) {
                            i_2.p(img_, "binding.docImage");
                            crap = R.drawable.word;
                        } else {
                            i_2.p(img_, "binding.docImage");
                            crap = R.drawable.docs;
                        }
                    }
                    i_2.O0(img_, crap);
                }
                // Assigned even when the item is null, matching every other branch, so the
                // holder's study always reflects the current position.
                studymodelviewholder.study = studymodel;
        }
    }
}
