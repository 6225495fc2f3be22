/*
 * Bridges FingerprintManager callbacks to an AuthenticationListener reached through the host
 * wrapper: each callback casts host.target to AddressSectionBinding and uses that binding's
 * listener. Errors and successes go straight to the listener. Help text and failures are written
 * into the BiometricViewModel that the listener's reference points to, and are dropped once that
 * reference is cleared. On success the fingerprint crypto object is rewrapped as a
 * BiometricPrompt.CryptoObject before the result is handed on.
 */
package app.biometric;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.BiometricViewModelAccess;

import app.util.ObjectWrapper;
import app.work.NavArgsLazy;

import app.ui.binding.AddressSectionBinding;

import auth.AuthenticationListener;


import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricAuthCallback extends FingerprintManager.AuthenticationCallback {

   /**
    * Holds the binding whose listener receives every callback; target is read at each call, so a
    * changed target redirects later callbacks.
    */
   public final ObjectWrapper host;

   public BiometricAuthCallback(ObjectWrapper host) {
      this.host = host;
   }

   @Override
   public final void onAuthenticationError(int errMsgId, CharSequence errString) {
      AddressSectionBinding binding = (AddressSectionBinding) this.host.target;
      ((AuthenticationListener) binding.listener).onError(errMsgId, errString);
   }

   @Override
   public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
      AddressSectionBinding binding = (AddressSectionBinding) this.host.target;
      AuthenticationListener listener = (AuthenticationListener) binding.listener;
      Reference viewModelRef = listener.viewModelRef;
      // get() returns null once the reference is cleared, and the help text is then ignored.
      if (((BiometricViewModel) viewModelRef.get()) != null) {
         BiometricViewModel model = (BiometricViewModel) viewModelRef.get();
         BiometricViewModelAccess.setAuthenticationHelpMessage(model, helpString);
      }

   }

   @Override
   public final void onAuthenticationFailed() {
      AddressSectionBinding binding = (AddressSectionBinding) this.host.target;
      AuthenticationListener listener = (AuthenticationListener) binding.listener;
      Reference viewModelRef = listener.viewModelRef;
      // A failed attempt is recorded only while the model is waiting for a result; at other times
      // it is ignored.
      if (((BiometricViewModel) viewModelRef.get()) != null && BiometricViewModelAccess.isAwaitingResult((BiometricViewModel) viewModelRef.get())) {
         BiometricViewModel model = (BiometricViewModel) viewModelRef.get();
         BiometricViewModelAccess.setAuthenticationFailurePending(model, true);
      }

   }

   @Override
   public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
      NavArgsLazy cryptoResult = FingerprintHelper.wrapCryptoObject(FingerprintHelper.cryptoObjectOf(result));
      ObjectWrapper wrapper = this.host;
      // Wraps whichever crypto primitive the fingerprint result carries
      BiometricPrompt.CryptoObject cryptoObject;
      if (cryptoResult != null) {
         // Cipher is checked first, then Signature, then Mac, and the first non-null one is
         // wrapped; if all three are null, or cryptoResult itself is null, the result carries no
         // crypto object.
         Cipher cipher = (Cipher) cryptoResult.cipher;
         if (cipher != null) {
            cryptoObject = new BiometricPrompt.CryptoObject(cipher);
         } else {
            Signature signature = (Signature) cryptoResult.signature;
            if (signature != null) {
               cryptoObject = new BiometricPrompt.CryptoObject(signature);
            } else {
               Mac mac = (Mac) cryptoResult.mac;
               if (mac != null) {
                  cryptoObject = new BiometricPrompt.CryptoObject(mac);
               } else {
                  cryptoObject = null;
               }
            }
         }
      } else {
         cryptoObject = null;
      }

      BiometricPrompt.AuthenticationResult authResult = BiometricViewModelAccess.authenticationResult(cryptoObject, 2);
      AddressSectionBinding binding = (AddressSectionBinding) wrapper.target;
      ((AuthenticationListener) binding.listener).onSuccess(authResult);
   }
}
