/*
 * Builds the data for the expandable slide menu: an ordered map from eight top-level section names
 * to their subsection labels. "Početna" maps to an empty list, so it has no children.
 */
package app.data

class ExpandableListData {
    companion object {
        fun getData(): LinkedHashMap<String, List<String>> {
            //Podrubrike
            val poceta: MutableList<String> = ArrayList()
            // These labels are looked up by exact string in Constants.gradoviToUrls, diacritics
            // included. Renaming one here without changing the map makes getGradUrl return null
            // for it.
            val gradovi : MutableList<String> = mutableListOf("Bar", "Berane", "Bijelo Polje", "Budva",  "Danilovgrad",
                                                    "Herceg Novi", "Kolašin", "Kotor", "Mojkovac", "Nikšić", "Pljevlja",
                                                    "Podgorica", "Rožaje", "Tivat", "Tuzi", "Ulcinj" )

            // "Kolumne" appears under both Infos and Sport, and both resolve to the single
            // "/kolumne" entry in Constants.PODRUBRIKEArray.
            val infos : MutableList<String> = mutableListOf("Politika", "Društvo", "Ekonomija", "Hronika", "Kolumne")
            val sport : MutableList<String> = mutableListOf("Fudbal", "Košarka", "Tenis", "Rukomet", "Vaterpolo", "Ostali sportovi", "Kolumne")
            val dijaspora: MutableList<String> = mutableListOf("Vijesti")
            val svijet : MutableList<String> = mutableListOf("Region", "Globus")
            val magazin : MutableList<String> = mutableListOf("Auto", "Sci-tech", "TV&Showbiz", "Muzika", "Životni stil", "Kultura", "Zujanje")
            val multimedije : MutableList<String> = mutableListOf("Foto", "Video sadržaj")

            // LinkedHashMap keeps insertion order, so each group's index is its put order: Početna
            // 0, Infos 1, Lokalno 2, Sport 3 and so on up to Multimedije 7.
            // Constants.GROUP_POSITION_GRADOVI and getRubrikaPathFromSlideMenuPosition rely on
            // these indices, so reordering the puts shifts them.
            val expandableLL = LinkedHashMap<String, List<String>>()

            expandableLL["Početna"] = poceta
            expandableLL["Infos"] = infos
            expandableLL["Lokalno"] = gradovi
            expandableLL["Sport"] = sport
            expandableLL["Dijaspora"] = dijaspora
            expandableLL["Svijet"] = svijet
            expandableLL["Magazin"] = magazin
            expandableLL["Multimedije"] = multimedije

            return expandableLL
        }
    }

}
