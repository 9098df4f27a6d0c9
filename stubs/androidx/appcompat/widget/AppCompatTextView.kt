// Stand-in for androidx.appcompat's AppCompatTextView, which no registry here serves: the framework TextView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AppCompatTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
