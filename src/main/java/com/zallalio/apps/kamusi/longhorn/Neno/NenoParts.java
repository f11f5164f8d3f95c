/*
 * Turns id strings from stored word records into display labels for noun class, word category and
 * origin language, turns a language name back into its id, expands subject-field abbreviations,
 * and builds a spinner adapter of noun-class labels. Each lookup trims its argument and compares
 * it case-insensitively down an if-else chain, so the first matching branch wins. An unmatched
 * value gives an empty string, except in the abbreviation expander, which returns its input. No
 * lookup reads instance state; only the dropdown builder writes the two instance fields.
 */
package com.zallalio.apps.kamusi.longhorn.Neno;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zallalio.apps.kamusi.R;

import java.util.ArrayList;

public class NenoParts {

	/**
	 * Source for the dropdown: index 0 holds the heading "Ngeli" and indices 1 to 12 hold class
	 * labels. Indices 1 to 10 agree with getNgeli ids 1 to 10, but index 11 holds the label
	 * getNgeli gives for id 15 and index 12 the one for id 14. A spinner position from 11 up
	 * therefore does not equal its getNgeli id. The array is public, static and not final, so a
	 * change to it reaches every later dropdown.
	 */
	public static String []ngeliArray = {"Ngeli","[a-/wa-]","[ki-/vi-]","[li-/ya-]","[u-/i-]","[u-/zi-]","[i-/zi-]","[u-/ya-]","[ya-/ya-]","[i-/i-]","[u-/u-]","[pa-/ku-/mu-]","[i-/ya-]"};
	/**
	 * Both fields are replaced on each getNgeliDropdown call and are read nowhere else in this
	 * class.
	 */
	ArrayList<String> ngeliArrayList;
	ArrayAdapter<String> arrayAdapter;

	/**
	 * Maps ids "1" to "18" to bracketed concord labels, so " 7 " gives "[u-/ya-]" while "07" or an
	 * unknown id gives an empty string. Ids 11 to 13 and 16 to 18 give single-prefix labels that
	 * ngeliArray does not contain. A null argument throws NullPointerException from trim.
	 */
	public String getNgeli(String ngeli_id) {

		if (ngeli_id.trim().equalsIgnoreCase("1")) {
			return "[a-/wa-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("2")) {
			return "[ki-/vi-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("3")) {
			return "[li-/ya-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("4")) {
			return "[u-/i-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("5")) {
			return "[u-/zi-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("6")) {
			return "[i-/zi-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("7")) {
			return "[u-/ya-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("8")) {
			return "[ya-/ya-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("9")) {
			return "[i-/i-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("10")) {
			return "[u-/u-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("11")) {
			return "[pa-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("12")) {
			return "[ku-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("13")) {
			return "[mu-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("14")) {
			return "[i-/ya-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("15")) {
			return "[pa-/ku-/mu-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("16")) {
			return "[ki-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("17")) {
			return "[li-]";
		} else if (ngeli_id.trim().equalsIgnoreCase("18")) {
			return "[a-]";
		} else {
			return "";
		}

	}

	/**
	 * Maps category ids to part-of-speech names. Ids "3" and "4" have no branch, so they return an
	 * empty string like any other unmatched value, and null throws NullPointerException.
	 */
	public String getKategoria(String kategoria_id) {

		if (kategoria_id.trim().equalsIgnoreCase("1")) {

			return "nomino";
		} else if (kategoria_id.trim().equalsIgnoreCase("2")) {
			return "kitenzi";
		} 

		else if (kategoria_id.trim().equalsIgnoreCase("5")) {
			return "kivumishi";
		} else if (kategoria_id.trim().equalsIgnoreCase("6")) {
			return "kielezi";
		} else if (kategoria_id.trim().equalsIgnoreCase("7")) {
			return "kiunganishi";
		} else if (kategoria_id.trim().equalsIgnoreCase("8")) {
			return "kihusishi";
		} else if (kategoria_id.trim().equalsIgnoreCase("9")) {
			return "kihisishi";
		} else if (kategoria_id.trim().equalsIgnoreCase("10")) {
			return "kiwakilishi";
		} else {
			return "";
		}

	}

	/**
	 * Maps origin-language ids to language names with the same trimmed, case-insensitive matching;
	 * an unmatched id returns an empty string and null throws NullPointerException.
	 */
	public String getEntimologia(String entimologia_id) {

		if (entimologia_id.trim().equalsIgnoreCase("1") ||entimologia_id.trim().equalsIgnoreCase("15")) {

			return "Kiarabu";
		} else if (entimologia_id.trim().equalsIgnoreCase("2")) {
			return "Kiingereza";
		} else if (entimologia_id.trim().equalsIgnoreCase("3")) {
			return "Kihindi";
		} else if (entimologia_id.trim().equalsIgnoreCase("4")) {
			return "Kireno";
		} else if (entimologia_id.trim().equalsIgnoreCase("5")) {
			return "Kiajemi";
		} else if (entimologia_id.trim().equalsIgnoreCase("6")) {
			return "Kiebrania";
		} else if (entimologia_id.trim().equalsIgnoreCase("7")) {
			return "Kijerumani";
		} else if (entimologia_id.trim().equalsIgnoreCase("8")) {
			return "Kifaransa";
		} else if (entimologia_id.trim().equalsIgnoreCase("9")) {
			return "Kihispania";
		} else if (entimologia_id.trim().equalsIgnoreCase("10")) {
			return "Kilatini";
		} else if (entimologia_id.trim().equalsIgnoreCase("11")) {
			return "Kichina";
		} else if (entimologia_id.trim().equalsIgnoreCase("12")) {
			return "Kinyamwezi";
		} else if (entimologia_id.trim().equalsIgnoreCase("13")) {
			return "Kigogo";
		} else if (entimologia_id.trim().equalsIgnoreCase("14")) {
			return "Kituruki";
		} else if (entimologia_id.trim().equalsIgnoreCase("15")) {
			return "Kia";
		} else {
			return "";
		}

	}
	
	/**
	 * Goes from a language name to its id string, ignoring case and outer spaces, so " kireno"
	 * gives "4"; an unknown name gives an empty string.
	 */
	public String getEntimologiaID(String entimologia_name) {
		
		if (entimologia_name.trim().equalsIgnoreCase("Kiarabu")) {
			
			return "1";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kiingereza")) {
			return "2";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kihindi")) {
			return "3";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kireno")) {
			return "4";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kiajemi")) {
			return "5";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kiebrania")) {
			return "6";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kijerumani")) {
			return "7";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kifaransa")) {
			return "8";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kihispania")) {
			return "9";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kilatini")) {
			return "10";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kichina")) {
			return "11";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kinyamwezi")) {
			return "12";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kigogo")) {
		return "13";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kituruki")) {
			return "14";
		} else if (entimologia_name.trim().equalsIgnoreCase("Kia")) {
			return "15";
		} else {
			return "";
		}
		
		
	}

	/**
	 * Expands a subject-field abbreviation to its full name; unknown values
	 * are returned unchanged.
	 */
	public String getUga(String uga) {

		// Any exception in the chain returns the argument itself, so a null abbreviation comes
		// back as null rather than raising NullPointerException.
		try {

			// Matching trims the input, so " BIOL" gives "biolojia", but the final fallback
			// returns the original untrimmed text. Some entries, such as "diplo", map to
			// themselves.
			if (uga.trim().equalsIgnoreCase("biash")) {
				return "biashara";
			} else if (uga.trim().equalsIgnoreCase("dini")) {
				return "kidini";
			} else if (uga.trim().equalsIgnoreCase("biol")) {
				return "biolojia";
			} else if (uga.trim().equalsIgnoreCase("diplo")) {
				return "diplo";
			} else if (uga.trim().equalsIgnoreCase("fals")) {
				return "falsafa";
			} else if (uga.trim().equalsIgnoreCase("fasih")) {
				return "fasihi";
			} else if (uga.trim().equalsIgnoreCase("fizik")) {
				return "fizikia";
			} else if (uga.trim().equalsIgnoreCase("hesab")) {
				return "hesabu";
			} else if (uga.trim().equalsIgnoreCase("hisab")) {
				return "hisabati";
			} else if (uga.trim().equalsIgnoreCase("isim")) {
				return "isimu";
			} else if (uga.trim().equalsIgnoreCase("jesh")) {
				return "Jeshi";
			} else if (uga.trim().equalsIgnoreCase("jiog")) {
				return "jiografia";
			} else if (uga.trim().equalsIgnoreCase("kem")) {
				return "kemia";
			} else if (uga.trim().equalsIgnoreCase("kibah")) {
				return "kibaharia";
			} else if (uga.trim().equalsIgnoreCase("kilim")) {
				return "kilimo";
			} else if (uga.trim().equalsIgnoreCase("kompy")) {
				return "kompyuta";
			} else if (uga.trim().equalsIgnoreCase("mich")) {
				return "michezo";
			} else if (uga.trim().equalsIgnoreCase("sayans")) {
				return "sayansi";
			} else if (uga.trim().equalsIgnoreCase("san")) {
				return "sanaa";
			} else if (uga.trim().equalsIgnoreCase("sias")) {
				return "siasa";
			} else if (uga.trim().equalsIgnoreCase("tekn")) {
				return "teknolojia";
			} else if (uga.trim().equalsIgnoreCase("tiba")) {
				return "matibabu";
			} else if (uga.trim().equalsIgnoreCase("uand")) {
				return "uandishi";
			} else if (uga.trim().equalsIgnoreCase("uhand")) {
				return "uhandisi";
			} else if (uga.trim().equalsIgnoreCase("uchum")) {
				return "uchumi";
			} else if (uga.trim().equalsIgnoreCase("ufugaj")) {
				return "ufugaji";
			} else if (uga.trim().equalsIgnoreCase("ufund")) {
				return "ufundi";
			} else if (uga.trim().equalsIgnoreCase("ushon")) {
				return "ushonaji";
			} else if (uga.trim().equalsIgnoreCase("zam")) {
				return "zamani";
			} else if (uga.trim().equalsIgnoreCase("elim")) {
				return "elimu";
			} else if (uga.trim().equalsIgnoreCase("kish")) {
				return "kisha";
			} else {
				return uga;
			}

		} catch (Exception ex) {

			return uga;
		}

	}

	/**
	 * Each call copies ngeliArray into a fresh list and wraps it in an ArrayAdapter drawn with the
	 * custom_spinner layout. This gives 13 rows, with the "Ngeli" heading first. Because the list
	 * is a copy, adding or removing adapter rows leaves ngeliArray unchanged.
	 */
	public ArrayAdapter<String> getNgeliDropdown(Context context) {
		ngeliArrayList = new ArrayList<String>();

		for (int i = 0; i < ngeliArray.length; i++) {
			ngeliArrayList.add(ngeliArray[i]);

		}

		arrayAdapter = new ArrayAdapter<String>(context,
				R.layout.custom_spinner, ngeliArrayList);

		return arrayAdapter;
	}

}
