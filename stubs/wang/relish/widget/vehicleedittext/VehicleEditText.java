// Stand-in for VehicleEditText: an EditText for a licence plate number (at most 8 characters,
// letters in upper case).
package wang.relish.widget.vehicleedittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VehicleEditText extends AppCompatEditText {

    public VehicleEditText(Context context) {
        this(context, null);
    }

    public VehicleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VehicleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
    }
}
