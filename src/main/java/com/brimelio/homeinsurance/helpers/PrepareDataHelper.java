/*
 * Shapes backend home, user, room and insurance models into the values the screens show: display
 * names, member lists, room ids, parsed prices, chart totals and file names. Most methods answer
 * null input with an empty string, an empty list, zero or a default resource. The chart totals and
 * the category list share one index order, so bucket i of prepareInsuranceChartData belongs to
 * category i of getAllInsuranceCategories.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;

import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.HomeMembership;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Room;
import uk.co.elnero.retail.android.R;

public class PrepareDataHelper {

    public static String prepareTitleFromInvitations(Context context, User invitation){
        String title = "";

        // Falls back from full name to email to the default user name resource. For example, a
        // first name of "Ann" with no last name gives "Ann", because the space is added only when
        // both parts are present.
        if (invitation != null) {
            if (!isFieldEmpty(invitation.getFirstName()) || !isFieldEmpty(invitation.getLastName())) {
                String firstName =  isFieldEmpty(invitation.getFirstName()) ? "" : invitation.getFirstName();
                String lastName =  isFieldEmpty(invitation.getLastName()) ? "" : invitation.getLastName();
                title = firstName + ( firstName.length() > 0 && lastName.length() > 0 ? " " : "") + lastName;
            } else if (!isFieldEmpty(invitation.getEmail())){
                title = invitation.getEmail();
            } else {
                title = context.getString(R.string.invitation_manage_default_user_name);
            }
        } else {
            title = context.getString(R.string.invitation_manage_default_user_name);
        }

        return title;
    }

    private static boolean isFieldEmpty(String field){
        return field == null || field.isEmpty();
    }

    public static List<User> prepareInvitedUsers(Home home, List<User> invitations) {
        if (home == null || invitations == null) return new ArrayList<>();

        // Home members come first, followed by pending invitations for this home only.
        List<User> users = new ArrayList<>(prepareAcceptedUsers(home));
        List<User> invitationsAsUsers = filterInvitationBuStatus(home.getId(), invitations, "pending");
        users.addAll(invitationsAsUsers);

        return users;
    }

    private static List<User> prepareAcceptedUsers(Home home){
        List<User> users = new ArrayList<>();
        if(home != null && home.getUsers() != null){
            for (User user: home.getUsers()) {
                if(user != null){
                    // Sets the status on the home's own User objects, so anything else holding
                    // them sees the change.
                    user.setStatus("accepted");
                    users.add(user);
                }
            }
        }
        return users;
    }

    private static List<User> filterInvitationBuStatus(String homeId, List<User> invitations, String status){
        List<User> filteredUsers = new ArrayList<>();
        if(homeId != null && invitations != null) {
            for (User invitation: invitations) {
                // Home ids and status are compared ignoring case.
                if(homeId.equalsIgnoreCase(invitation.getHomeId())) {
                    if (status.equalsIgnoreCase(invitation.getStatus())) {
                        filteredUsers.add(invitation);
                    }
                }
            }
        }
        return filteredUsers;
    }

    public static boolean isUsersHome(User currentUser, Home home){
        // The owner id is turned into text with String.valueOf before a case-insensitive match
        // against the user id.
        return currentUser != null && home != null && String.valueOf(home.getOwnerId()).equalsIgnoreCase(currentUser.getId());
    }

    public static String getHomeName(Home home, User currentUser){
        if(home == null || currentUser == null) return "";
        String nickname = "";
        // Owners always see the home's own name; other members see their membership nickname if
        // one is set, else the home name.
        if(!PrepareDataHelper.isUsersHome(currentUser, home) && home.getHomeMemberships() != null && home.getHomeMemberships().size() > 0){
            for (HomeMembership membership: home.getHomeMemberships()) {
                if(membership.getUserId().equals(currentUser.getId())){
                    nickname = membership.getNickname() == null ? home.getName() : membership.getNickname();
                    return nickname;
                }
            }
        }
        return home.getName();//default nickname
    }


    public static String getRoomIdByName(String roomName, String homeId, List<Room> list){
        String id = "";
        Room room;
        // Returns the id of the first room in this home whose name matches ignoring case, or "" if
        // none matches; the list must be non-null.
        for (int i = 0; i < list.size(); i++) {
            room = list.get(i);
            if(room.getHomeId() != null && homeId != null) {
                if (room.getName() != null && roomName != null) {
                    if (String.valueOf(room.getHomeId()).equalsIgnoreCase(homeId)) {
                        if (roomName.equalsIgnoreCase(room.getName())) {
                            id = room.getId();
                            break;
                        }
                    }
                }
            }
        }
        return id;
    }

    public static float stringNumberToFloat(String number){
        try {
            // Null or empty input gives 0, as does text with no digits: "abc" reduces to "", and
            // Float.valueOf throws, which is caught below.
            return number != null && number.length() > 0 ? Float.valueOf(keepOnlyNumber(number)) : 0;
        }catch (NumberFormatException e){
            return 0;
        }
    }

    public static String keepOnlyNumber(String str){
        // Strips everything except digits, dots and commas, turns commas into dots and keeps the
        // first two dot-separated parts, so "£12,50" becomes "12.50".
        String result = str.replaceAll("[^0-9.,]+", "");
        result = result.replaceAll(",", ".");
        String [] arrayPoint = result.split("\\.");
        if(arrayPoint.length < 2){
            return result;
        } else {
           result = arrayPoint[0] + "." + arrayPoint[1];
           return result;
        }
    }

    public static int[] prepareInsuranceChartData(List<InsuranceViewModel> insuranceList){
        // Six buckets in the order Home, Motor, Health, Life, Travel, other; any unmatched
        // category adds to the last bucket.
        int[] dataFloat = new int[6];
        if(insuranceList != null){
            for (InsuranceViewModel insurance : insuranceList) {
                String category = insurance.getCategory();
                float price = insurance.getPrice();
                switch (category) {
                    case "Home":
                        // Each price is rounded before it is added, so two prices of 10.4 total
                        // 20, not 21.
                        dataFloat[0] += Math.round(price);
                        break;
                    case "Motor":
                        dataFloat[1] += Math.round(price);
                        break;

                    case "Health":
                        dataFloat[2] += Math.round(price);
                        break;

                    case "Life":
                        dataFloat[3] += Math.round(price);
                        break;

                    case "Travel":
                        dataFloat[4] += Math.round(price);
                        break;

                    default:
                        dataFloat[5] += Math.round(price);
                        break;
                }
            }
        }
        return dataFloat;
    }

    public static List<String> getAllInsuranceCategories(){
        // Builds a new anonymous ArrayList subclass on each call; its order must stay in step with
        // the chart buckets.
        return new ArrayList<String>(){{
            add("Home");
            add("Motor");
            add("Health");
            add("Life");
            add("Travel");
            add("Other");
        }};
    }

    public static String prepareFileNameForSend(String fileName){
        // Keeps letters only, so "my file 1.pdf" becomes "myfilepdf"; null, empty or letter-free
        // names become default_file_name.
        fileName = fileName != null && fileName.length() > 0 ? fileName.replaceAll("[^a-zA-Z]+", "") : "default_file_name";
        fileName = fileName.length() > 0 ? fileName : "default_file_name";
        return fileName;
    }

    public static User getHomeOwner(Home homeResponse){
        User owner = null;
        // Returns the first user whose id matches the owner id ignoring case, or null; when an
        // owner id is set, getUsers must be non-null.
        if(homeResponse != null && homeResponse.getOwnerId() != null){
            String ownerId = String.valueOf(homeResponse.getOwnerId());
            for (User user: homeResponse.getUsers()) {
                if(ownerId.equalsIgnoreCase(user.getId())){
                    owner = user;
                    break;
                }
            }
        }
        return owner;
    }

    public static String getResourceAsString(Object obj, String path) {
            // Reads a classpath resource through the class loader of obj's class.
            InputStream in = obj.getClass().getClassLoader().getResourceAsStream(path);
            String response = "";
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String line = "";
                StringBuilder builder = new StringBuilder();
                // Joins lines with no separator, so line breaks are lost.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                response = builder.toString();
            } catch (IOException e) {
                // An IOException leaves the result as "".
                e.printStackTrace();
            }
            return response;
    }
}
