/*
 * Sends an invite code to InviteCodeRepository and returns its Observable unchanged, with no
 * validation or local state.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.InviteCodeRepository;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;

public class InviteCodeInteractor {

    private InviteCodeRepository inviteCodeRepository;

    public InviteCodeInteractor(InviteCodeRepository inviteCodeRepository) {
        this.inviteCodeRepository = inviteCodeRepository;
    }

    public Observable<ResponseData> acceptInviteCode(String inviteCode) {
        return inviteCodeRepository.acceptInviteCode(inviteCode);
    }

}
