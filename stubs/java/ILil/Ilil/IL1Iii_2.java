package ILil.Ilil;

import java.util.List;

/** Plain stand-in for an obfuscated call of the maker's core, which is not rebuilt: it does nothing. */
public class IL1Iii_2 {
    public static void IL1Iii(List<?> list) {
    }
}
