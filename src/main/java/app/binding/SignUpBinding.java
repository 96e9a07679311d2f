/*
 * Inflates fragment_sign_up and looks up each view by id in the private constructor, then points
 * the short-named fields at the same input views, so the click listener and the fragment read
 * identical objects. Unlike the ViewBindings-based factories, nothing throws when a view is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dortetra.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_sign_up. SignUpClickListener reads the inputs with their layouts (for the
 * error texts); SignUpFragment reads name, school, grade, section and region, the same inputs.
 */
public final class SignUpBinding {
    public final ScrollView root;
    public final ImageView back;
    public final TextInputLayout nameLayout;
    public final EditText nameInput;
    public final EditText schoolInput;
    public final RadioGroup genderGroup;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final TextInputLayout gradeLayout;
    public final AutoCompleteTextView gradeInput;
    public final TextInputLayout departmentLayout;
    public final AutoCompleteTextView departmentInput;
    public final TextInputLayout regionLayout;
    public final AutoCompleteTextView regionInput;
    public final Button submit;
    public final EditText name;
    public final EditText school;
    public final AutoCompleteTextView grade;
    public final AutoCompleteTextView section;
    public final AutoCompleteTextView region;

    /**
     * findViewById returns null for an id not in the layout, so a missing view leaves its field
     * null instead of failing here.
     */
    private SignUpBinding(View root) {
        // root must be a ScrollView or this cast throws ClassCastException.
        this.root = (ScrollView) root;
        back = root.findViewById(R.id.back);
        nameLayout = root.findViewById(R.id.name_layout);
        nameInput = root.findViewById(R.id.name_input);
        schoolInput = root.findViewById(R.id.school_input);
        genderGroup = root.findViewById(R.id.gender_group);
        maleRadio = root.findViewById(R.id.male_radio);
        femaleRadio = root.findViewById(R.id.female_radio);
        gradeLayout = root.findViewById(R.id.grade_layout);
        gradeInput = root.findViewById(R.id.grade_input);
        departmentLayout = root.findViewById(R.id.department_layout);
        departmentInput = root.findViewById(R.id.department_input);
        regionLayout = root.findViewById(R.id.region_layout);
        regionInput = root.findViewById(R.id.region_input);
        submit = root.findViewById(R.id.submit);
        // These are aliases, not copies: name is nameInput, grade is gradeInput, section is
        // departmentInput, and so on, so text set through one is read through the other.
        name = nameInput;
        school = schoolInput;
        grade = gradeInput;
        section = departmentInput;
        region = regionInput;
    }

    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns the layout's own root only when attachToParent is false; when
        // true it returns parent, which this constructor then treats as the root.
        return new SignUpBinding(inflater.inflate(R.layout.fragment_sign_up, parent, attachToParent));
    }

    public ScrollView getRoot() {
        return root;
    }
}
