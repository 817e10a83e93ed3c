/*
 * Contract for form fields that have a key, can show an error and report a value type.
 */
package tj.somon.somontj.view;

import androidx.annotation.NonNull;

import com.syverix.models.domain.ValueType;

public interface Editable {

	@NonNull String getKey();

	void setError(String aString);

	ValueType getValueType();

}
