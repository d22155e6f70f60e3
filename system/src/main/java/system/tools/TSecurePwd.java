package system.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.xml.bind.DatatypeConverter;

import system.status.Status;
import system.status.StatusItem;

/**
 * Klasse fuer das Hashen von Pwds (gesalzener, iterierter SHA-256).
 */
public class TSecurePwd {

    /**
     * checkPwd recomputes with this count, so changing it makes every stored hash fail
     * verification.
     */
    private static final int ITERATION_NUMBER = 100;

    private String pwdHash;
    private String salt;
    private String password;

    /**
     * Achtung:
     * Wenn hier das Passwort uebergeben wird, kann es auf der VM ausgelesen werden.
     *
     * @param pwdPlain
     * @param st
     */
    public boolean setPwd(String pwdPlain, Status st) {
        // The plain password stays in this field after hashing.
        this.password = pwdPlain;
        return doPwdHash(st);
    }

    public String getPwdHash() {
        return pwdHash;
    }

    public String getSalt() {
        return salt;
    }

    //-------------------------------------------------------------------------------------------------
    //
    // p r i v a t e
    //
    //-------------------------------------------------------------------------------------------------
    /**
     * Erzeugt ein zufaelliges Salt und hasht damit das Passwort
     *
     */
    private boolean doPwdHash(Status st) {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // A fresh 32-byte salt per call makes the same password hash differently each time, so
            // hash and salt must be stored together.
            byte[] bSalt = new byte[32];
            random.nextBytes(bSalt); // Auf zufaellig stellen
            byte[] bDigest = getHash(ITERATION_NUMBER, password, bSalt, st);

            pwdHash = DatatypeConverter.printBase64Binary(bDigest);
            salt = DatatypeConverter.printBase64Binary(bSalt);

        } catch (NoSuchAlgorithmException e) {
            st.addError(new StatusItem(null, "Pwd-Hash Algorithm", null, e));
            return false;
        }
        return true;
    }

    /**
     * Hasht das Passwort mit dem Salt und hasht das Ergebnis iterationNb-mal erneut
     *
     * @param iterationNb
     * @param password
     * @param salt
     * @return
     */
    private static byte[] getHash(int iterationNb, String password, byte[] salt, Status st) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            // The digest is SHA-256(salt followed by the UTF-8 password bytes), then rehashed
            // iterationNb times: 101 hashes for 100.
            digest.update(salt);
            byte[] input = digest.digest(password.getBytes("UTF-8"));
            for (int i = 0; i < iterationNb; i++) {
                digest.reset();
                input = digest.digest(input);
            }
            return input;
        } catch (NoSuchAlgorithmException e) {
            st.addError(new StatusItem(null, "Pwd-Hash Algorithm", null, e));
        } catch (UnsupportedEncodingException e) {
            st.addError(new StatusItem(null, "Pwd-Hash Encoding", null, e));
        }
        // null signals failure; the reason has been added to st.
        return null;
    }

    /**
     * Vergleicht uebergebenen Pwd mit dem Hashwert
     * @param pwdInput
     * @return
     */
    public static boolean checkPwd(String pwdInput, String pwdHash, String salt, Status st) {
        // A missing hash or salt returns false without hashing.
        if (TString.isEmpty(pwdHash) || TString.isEmpty(salt)) {
            return false;
        }
        
        // Both values are expected in the Base64 form that doPwdHash produces.
        byte[] bDigest = DatatypeConverter.parseBase64Binary(pwdHash);
        byte[] bSalt = DatatypeConverter.parseBase64Binary(salt);

        byte[] proposedDigest = getHash(ITERATION_NUMBER, pwdInput, bSalt, st);
        if (proposedDigest == null) {
            return false;
        }
        // Arrays.equals requires equal length and equal bytes.
        return Arrays.equals(proposedDigest, bDigest);
    }

}
