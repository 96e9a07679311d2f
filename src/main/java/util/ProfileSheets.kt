/*
 * Builds the two edit-profile bottom sheets on one layout. updateSheet inflates it and fills in
 * the title, hint and current value. Each public builder then relabels the single button, attaches
 * its action, shows the sheet and returns it, so the caller can keep it or dismiss it.
 */
package util

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dortetra.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The edit-profile name sheet: a text field prefilled with text; Save hands the entered text to
 * listener and closes the sheet.
 */
fun showUpdateBottomSheet(view: View, title: String, hint: String, text: String, listener: (String) -> Unit): BottomSheetDialog {
    val sheet = updateSheet(view, title, hint, text)
    // The field is looked up once here, and the click reads its text only when Save is pressed.
    val input = sheet.findViewById<EditText>(R.id.sheet_input)!!
    sheet.findViewById<Button>(R.id.sheet_button)!!.apply {
        setText(R.string.profile_save)
        setOnClickListener {
            // The sheet is dismissed before the listener runs, so the listener already finds it
            // closed.
            sheet.dismiss()
            // Leading and trailing spaces are cut, so "  abc " arrives as "abc" and a blank entry
            // arrives as an empty string.
            listener(input.text.toString().trim())
        }
    }
    sheet.show()
    return sheet
}

/**
 * The edit-profile phone sheet: shows the number (it changes only through the verified change
 * screen); Change runs listener and closes the sheet.
 */
fun showUpdatePhoneBottomSheet(view: View, title: String, hint: String, text: String, listener: View.OnClickListener): BottomSheetDialog {
    val sheet = updateSheet(view, title, hint, text)
    // Disabled, so the number is shown but cannot be edited in this sheet.
    sheet.findViewById<EditText>(R.id.sheet_input)!!.isEnabled = false
    sheet.findViewById<Button>(R.id.sheet_button)!!.apply {
        setText(R.string.profile_change)
        setOnClickListener {
            sheet.dismiss()
            listener.onClick(it)
        }
    }
    sheet.show()
    return sheet
}

private fun updateSheet(view: View, title: String, hint: String, text: String): BottomSheetDialog {
    val sheet = BottomSheetDialog(view.context)
    // Inflated without a parent, because setContentView supplies the sheet's container; each !!
    // below throws if the layout lacks that id.
    sheet.setContentView(LayoutInflater.from(view.context).inflate(R.layout.bottom_sheet_update, null))
    sheet.findViewById<TextView>(R.id.sheet_title)!!.text = title
    sheet.findViewById<EditText>(R.id.sheet_input)!!.apply {
        this.hint = hint
        setText(text)
    }
    return sheet
}
